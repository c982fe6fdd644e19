/*
 * Task completion callback for a remote display stop: it passes a success or failure message to
 * the service's zzdo method, then calls the service's static access$5800 with the service and
 * null, whatever the outcome.
 */
package com.google.android.gms.cast;

import android.support.annotation.NonNull;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

final class StopRemoteDisplayListener implements OnCompleteListener<Void> {
    private CastRemoteDisplayLocalService service;

    StopRemoteDisplayListener(CastRemoteDisplayLocalService service) {
        this.service = service;
    }

    @Override
    public final void onComplete(@NonNull Task<Void> task) {
        if(task.isSuccessful()) {
            this.service.zzdo("remote display stopped");
        }
        else {
            this.service.zzdo("Unable to stop the remote display, result unsuccessful");
        }

        CastRemoteDisplayLocalService.access$5800(this.service, null);
    }
}
