/*
 * Checks that stopping a CastRemoteDisplayLocalService twice logs success and then failure. The
 * first stop starts with the default display set, so its Task succeeds and the listener releases
 * the display, which leaves the second stop without one. The looper is idled after each stop
 * because Task completion listeners run on the main thread. The two log messages are compared in
 * order.
 */
package com.google.android.gms.cast;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.util.List;
import java.util.stream.Collectors;

@RunWith(RobolectricTestRunner.class)
public class StopRemoteDisplayListenerTest {
    @Test
    public void stopLogsItsOutcomeAndReleasesTheDisplaySoASecondStopFails() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        CastRemoteDisplayLocalService service = new CastRemoteDisplayLocalService(activity.getWindowManager().getDefaultDisplay());
        service.stopService();
        shadowOf(Looper.getMainLooper()).idle();
        service.stopService();
        shadowOf(Looper.getMainLooper()).idle();
        List<String> logged = ShadowLog.getLogsForTag("CastRemoteDisplayLocalService").stream()
                .map(log -> log.msg).collect(Collectors.toList());
        assertEquals(List.of("remote display stopped", "Unable to stop the remote display, result unsuccessful"), logged);
    }
}
