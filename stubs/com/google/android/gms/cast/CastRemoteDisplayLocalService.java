// Stand-in for Cast's CastRemoteDisplayLocalService (a Cast device service, not rebuilt here). It
// keeps the display that it presents on; stopService() completes a Task, successful while a
// display is set and failed when none is, and hands it a StopRemoteDisplayListener, which logs
// the outcome through zzdo and releases the display through access$5800.
package com.google.android.gms.cast;

import android.util.Log;
import android.view.Display;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class CastRemoteDisplayLocalService {
    private static final String TAG = "CastRemoteDisplayLocalService";
    private Display display;

    public CastRemoteDisplayLocalService(Display display) {
        this.display = display;
    }

    public void stopService() {
        Task<Void> task = display != null
                ? Tasks.<Void>forResult(null)
                : Tasks.<Void>forException(new IllegalStateException("no remote display"));
        task.addOnCompleteListener(new StopRemoteDisplayListener(this));
    }

    void zzdo(String message) {
        Log.d(TAG, message);
    }

    static void access$5800(CastRemoteDisplayLocalService service, Display display) {
        service.display = display;
    }
}
