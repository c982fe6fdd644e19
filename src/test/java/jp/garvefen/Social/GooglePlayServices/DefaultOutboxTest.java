/*
 * Checks DefaultOutbox's local save and load of the world ranking. Values are read back through
 * reloaded(), which builds a new outbox and loads from storage, so the value can't come from the
 * saving object's memory.
 */
package jp.garvefen.Social.GooglePlayServices;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DefaultOutboxTest {
    private final Context context = RuntimeEnvironment.getApplication();

    private long reloaded() {
        DefaultOutbox outbox = new DefaultOutbox();
        outbox.loadLocal(context);
        return outbox.getLeaderboard_world_ranking();
    }

    @Test
    public void savedRankReadsBack() {
        DefaultOutbox outbox = new DefaultOutbox();
        assertTrue(outbox.isEmpty());
        outbox.saveLocal(context, 12);
        assertFalse(outbox.isEmpty());
        assertEquals(12, reloaded());
    }

    @Test
    public void noDataAndValuesBelowResetAreIgnoredAndNegativeIsEmpty() {
        DefaultOutbox outbox = new DefaultOutbox();
        outbox.saveLocal(context);
        // The value -1000 is not stored, and neither call makes the outbox non-empty.
        outbox.saveLocal(context, -1000);
        assertTrue(outbox.isEmpty());
        outbox.loadLocal(context);
        // After loading with nothing usable saved, the rank is -999 and the outbox still counts as
        // empty.
        assertEquals(-999, outbox.getLeaderboard_world_ranking());
        assertTrue(outbox.isEmpty());

        outbox.saveLocal(context, 5);
        // The value -998 is expected not to overwrite the saved 5, while the -999 below is stored
        // and read back.
        outbox.saveLocal(context, -998);
        assertEquals(5, reloaded());
        outbox.saveLocal(context, -999);
        assertEquals(-999, reloaded());
    }
}
