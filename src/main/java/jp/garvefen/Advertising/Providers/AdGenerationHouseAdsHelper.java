/*
 * Single-slot counterpart of the AdGeneration banner builder, for house ads: getBannerView creates
 * a LARGE-size ADG, keeps it in the static adgBanner and returns it in a top-centred LinearLayout,
 * and doOnResume and doOnPause start or pause that banner when it exists. The banner is not
 * started at creation, and a failed load is retried with start unless the error is EXCEED_LIMIT or
 * NEED_CONNECTION.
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

public class AdGenerationHouseAdsHelper {
    /**
     * Same tag text as AdGenerationHelper, so log lines from both classes share one tag.
     */
    private static final String TAG = "AdGenerationHelper";
    private static ADG adgBanner = null;

    /**
     * Empty body; BannerManager calls it before getBannerView, but it sets nothing up.
     */
    public static void doOnCreate(Activity activity)
    {

    }

    public static void doOnStop() {

    }

    public static void doOnResume() {
        if (AdGenerationHouseAdsHelper.adgBanner != null) {
            AdGenerationHouseAdsHelper.adgBanner.start();
        }

    }

    public static void doOnPause(){
        if (AdGenerationHouseAdsHelper.adgBanner != null) {
            AdGenerationHouseAdsHelper.adgBanner.pause();
        }

    }

    /**
     * Each call replaces adgBanner, so lifecycle calls reach only the banner from the latest call.
     */
    public static LinearLayout getBannerView(final Activity activity)
    {
        LinearLayout layout;

        Log.v(TAG, "Showing AdGeneration Banner ...");

        layout = new LinearLayout(activity);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        layout.setLayoutParams(layoutParams);

        AdGenerationHouseAdsHelper.adgBanner = new ADG(activity);
        AdGenerationHouseAdsHelper.adgBanner.setLocationId(activity.getResources().getString(R.string.AdGene_HouseAds_BannerID));
        AdGenerationHouseAdsHelper.adgBanner.setAdFrameSize(ADG.AdFrameSize.LARGE);
        AdGenerationHouseAdsHelper.adgBanner.setAdListener(new ADGListener() {
            @Override
            public void onReceiveAd() {
                Log.v(TAG, "On ReceiveAD ...");
            }

            @Override
            public void onFailedToReceiveAd(ADGConsts.ADGErrorCode adgErrorCode) {
                Log.v(TAG, "Error " + adgErrorCode);
                switch (adgErrorCode)
                {
                    case EXCEED_LIMIT:
                    case NEED_CONNECTION:
                        //Do Nothing
                        break;
                    default:
                        // Restarts whichever banner adgBanner refers to when the error arrives.
                        if (AdGenerationHouseAdsHelper.adgBanner != null) {
                            AdGenerationHouseAdsHelper.adgBanner.start();
                        }
                        break;
                }
            }
        });

        layout.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.TOP);

        layout.addView(adgBanner, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));

        return layout;
    }
}
