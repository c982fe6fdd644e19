/*
 * Builds AdGeneration ad views for four slots, a banner and three rectangles, each wrapped in a
 * wrap-content LinearLayout. Every getter creates a fresh ADG, stores it in that slot's static
 * field and returns its container without starting it; in this class start is called only by
 * doOnResume and by the failure listeners. doOnResume and doOnPause walk all four fields and skip
 * any slot whose getter has not run yet. Each failure listener retries by calling start unless the
 * error is EXCEED_LIMIT or NEED_CONNECTION.
 */
package jp.garvefen.Advertising.Providers;

import android.app.Activity;
import android.util.Log;
import android.view.Gravity;
import android.widget.LinearLayout;

import com.socdm.d.adgeneration.ADG;
import com.socdm.d.adgeneration.ADGConsts;
import com.socdm.d.adgeneration.ADGListener;

import jp.garvefen.Kumitaisou.R;

public class AdGenerationHelper {
    private static final String TAG = "AdGenerationHelper";
    /**
     * Latest ADG for each slot; a new getter call replaces the reference, so the lifecycle methods
     * act only on the most recent view per slot.
     */
    private static ADG adgBanner = null;
    private static ADG adgRect = null;
    private static ADG adgRectEnd = null;
    private static ADG adgRectGame = null;
    /**
     * Containers for the plain, end and game rectangles; getBannerView keeps its container in a
     * local variable of the same name, so the static layout holds only the plain rectangle's
     * container.
     */
    private static LinearLayout layout;
    private static LinearLayout layoutEnd;
    private static LinearLayout layoutGame;

    /**
     * Empty body; the ADG instances are created by the getters instead.
     */
    public static void doOnCreate(Activity activity)
    {

    }

    public static void doOnStop() {

    }

    /**
     * Restarts the banner, the end rectangle, the plain rectangle and the game rectangle.
     */
    public static void doOnResume() {
        if (adgBanner != null) {
            adgBanner.start();
        }
        if (adgRectEnd != null) {
            adgRectEnd.start();
        }
        if (adgRect != null) {
            adgRect.start();
        }
        if (adgRectGame != null) {
            adgRectGame.start();
        }
    }

    /**
     * Pauses each existing slot; unlike doOnResume it visits the plain rectangle before the end
     * rectangle.
     */
    public static void doOnPause(){
        if (adgBanner != null) {
            adgBanner.pause();
        }
        if (adgRect != null) {
            adgRect.pause();
        }
        if (adgRectEnd != null) {
            adgRectEnd.pause();
        }
        if (adgRectGame != null) {
            adgRectGame.pause();
        }
    }

    /**
     * Produces a banner of frame size SP with the banner location id, centred horizontally at the
     * bottom of its container.
     */
    public static LinearLayout getBannerView(final Activity activity)
    {
        LinearLayout layout;

        Log.v(TAG, "Showing AdGeneration Banner ...");

        layout = new LinearLayout(activity);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        layout.setLayoutParams(layoutParams);

        AdGenerationHelper.adgBanner = new ADG(activity);
        AdGenerationHelper.adgBanner.setLocationId(activity.getResources().getString(R.string.AdGene_BannerID));
        AdGenerationHelper.adgBanner.setAdFrameSize(ADG.AdFrameSize.SP);
        AdGenerationHelper.adgBanner.setAdListener(new ADGListener() {
            @Override
            public void onReceiveAd() {
                Log.v(TAG, "On ReceiveAD ...");
            }

            @Override
            public void onFailedToReceiveAd(ADGConsts.ADGErrorCode adgErrorCode) {
                Log.v(TAG, "Error " + adgErrorCode);
                // The retry restarts whatever adgBanner holds when the callback runs, which after
                // a later getBannerView call is the newer banner rather than the one that failed.
                switch (adgErrorCode)
                {
                    case EXCEED_LIMIT:
                    case NEED_CONNECTION:
                        //Do Nothing
                        break;
                    default:
                        if (AdGenerationHelper.adgBanner != null) {
                            AdGenerationHelper.adgBanner.start();
                        }
                        break;
                }
            }
        });

        layout.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM);

        layout.addView(adgBanner, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));

        return layout;
    }

    /**
     * Builds the end rectangle into the static layoutEnd; unlike the other containers it gets no
     * gravity, so the ad sits at LinearLayout's default start-top position.
     */
    public static LinearLayout getAdRectangleEndView(final Activity activity)
    {
        layoutEnd = new LinearLayout(activity);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        layoutEnd.setLayoutParams(layoutParams);

        AdGenerationHelper.adgRectEnd = new ADG(activity);
        AdGenerationHelper.adgRectEnd.setLocationId(activity.getResources().getString(R.string.AdGene_Rect_EndID));
        AdGenerationHelper.adgRectEnd.setAdFrameSize(ADG.AdFrameSize.RECT);
        AdGenerationHelper.adgRectEnd.setAdListener(new ADGListener() {
            @Override
            public void onReceiveAd() {
                Log.v(TAG, "On ReceiveAD ...");
            }

            @Override
            public void onFailedToReceiveAd(ADGConsts.ADGErrorCode adgErrorCode) {
                Log.v(TAG, "Error " + adgErrorCode);
                // Same retry rule as the banner: limit and connection errors end the attempt, and
                // any other code calls start on the current adgRectEnd.
                switch (adgErrorCode)
                {
                    case EXCEED_LIMIT:
                    case NEED_CONNECTION:
                        //Do Nothing
                        break;
                    default:
                        if (AdGenerationHelper.adgRectEnd != null) {
                            AdGenerationHelper.adgRectEnd.start();
                        }
                        break;
                }
            }
        });
        layoutEnd.addView(adgRectEnd, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));

        return layoutEnd;
    }

    /**
     * Builds the plain rectangle with RECT size and the same location id resource as the end
     * rectangle; its container is the static layout, centred at the bottom.
     */
    public static LinearLayout getAdRectangleView(final Activity activity)
    {
        layout = new LinearLayout(activity);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        layout.setLayoutParams(layoutParams);

        AdGenerationHelper.adgRect = new ADG(activity);
        AdGenerationHelper.adgRect.setLocationId(activity.getResources().getString(R.string.AdGene_Rect_EndID));
        AdGenerationHelper.adgRect.setAdFrameSize(ADG.AdFrameSize.RECT);
        AdGenerationHelper.adgRect.setAdListener(new ADGListener() {
            @Override
            public void onReceiveAd() {
                Log.v(TAG, "On ReceiveAD ...");
            }

            @Override
            public void onFailedToReceiveAd(ADGConsts.ADGErrorCode adgErrorCode) {
                Log.v(TAG, "Error " + adgErrorCode);
                // Limit and connection errors end the attempt; other codes restart the current
                // adgRect.
                switch (adgErrorCode)
                {
                    case EXCEED_LIMIT:
                    case NEED_CONNECTION:
                        break;
                    default:
                        if (AdGenerationHelper.adgRect != null) {
                            AdGenerationHelper.adgRect.start();
                        }
                        break;
                }

            }
        });
        layout.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM);
        layout.addView(adgRect, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));

        return layout;
    }
    public static LinearLayout getAdRectangleGameView(final Activity activity)
    {
        // Replaces layoutGame and adgRectGame.
        layoutGame = new LinearLayout(activity);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        layoutGame.setLayoutParams(layoutParams);

        AdGenerationHelper.adgRectGame = new ADG(activity);
        // The game rectangle has its own location id resource but the same RECT size and
        // bottom-centre gravity as the plain rectangle.
        AdGenerationHelper.adgRectGame.setLocationId(activity.getResources().getString(R.string.AdGene_Rect_GameID));
        AdGenerationHelper.adgRectGame.setAdFrameSize(ADG.AdFrameSize.RECT);
        AdGenerationHelper.adgRectGame.setAdListener(new ADGListener() {
            @Override
            public void onReceiveAd() {
                Log.v(TAG, "On ReceiveAD ...");
            }

            @Override
            public void onFailedToReceiveAd(ADGConsts.ADGErrorCode adgErrorCode) {
                Log.v(TAG, "Error " + adgErrorCode);
                // The retry rule matches the other slots, applied to the current adgRectGame.
                switch (adgErrorCode)
                {
                    case EXCEED_LIMIT:
                    case NEED_CONNECTION:
                        break;
                    default:
                        if (AdGenerationHelper.adgRectGame != null) {
                            AdGenerationHelper.adgRectGame.start();
                        }
                        break;
                }

            }
        });
        layoutGame.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM);
        layoutGame.addView(adgRectGame, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));

        return layoutGame;
    }

    /**
     * Empty body; activity and isEnd are ignored and no view is rebuilt.
     */
    public static void reloadAds(final Activity activity, boolean isEnd) {


    }
}
