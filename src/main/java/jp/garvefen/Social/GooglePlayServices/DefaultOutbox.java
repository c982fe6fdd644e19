/*
 * Caches one leaderboard world ranking in memory and mirrors it into private shared preferences,
 * so loadLocal can restore what saveLocal stored in an earlier session. Negative values mean no
 * usable ranking: the field starts at -1, and loadLocal falls back to RESET when nothing was
 * saved.
 */
package jp.garvefen.Social.GooglePlayServices;

import android.content.Context;
import android.content.SharedPreferences;

public class DefaultOutbox {
    private long leaderboard_world_ranking = -1;

    /**
     * NODATA is never persisted, while RESET is the default read back when no ranking exists.
     */
    private static final long NODATA = -998;
    private static final long RESET = -999;

    private static final String LEADERBOARD_WORLD_RANKING_NAME = "leaderboard_world_ranking";

    private static final String PREFERENCES_NAME = "DefaultOutbox";


    /**
     * Every negative value counts as empty, including the initial -1, NODATA and RESET.
     */
    boolean isEmpty() {
        return leaderboard_world_ranking < 0;
    }

    /**
     * NODATAを渡すため、何も保存されない
     * @param ctx android context
     */
    public void saveLocal(Context ctx) {
        saveLocal(ctx, NODATA);
    }

    /**
     * rankを保存する(NODATAとRESET未満の値は無視する)
     * @param ctx android context
     */
    public void saveLocal(Context ctx, long rank) {
        // Example: -1000 is below RESET and is dropped, but RESET itself (-999) is stored, so
        // isEmpty is true after a reload.
        if (rank == NODATA || rank < RESET) return;
        leaderboard_world_ranking = rank;
        SharedPreferences settings = ctx.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = settings.edit();
        editor.putLong(LEADERBOARD_WORLD_RANKING_NAME, rank);
        // apply writes asynchronously, but the field set above already holds the new rank for the
        // getter.
        editor.apply();
    }

    /**
     * internalStorageのOutboxの情報をこのOutboxに読み取る
     * @param ctx android context
     */
    public void loadLocal(Context ctx){
        SharedPreferences settings = ctx.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE);
        leaderboard_world_ranking = settings.getLong(LEADERBOARD_WORLD_RANKING_NAME, RESET);
    }

    public long getLeaderboard_world_ranking() {
        return leaderboard_world_ranking;
    }

    public void setLeaderboard_world_ranking(long leaderboard_world_ranking) {
        this.leaderboard_world_ranking = leaderboard_world_ranking;
    }
}
