/*
 * Builds banner containers for an activity and answers a locale check. getView creates a MoPub
 * banner and starts its load, but the returned RelativeLayout stays empty until the load callback
 * adds the banner to it. getHouseAdsView instead delegates to AdGenerationHouseAdsHelper and wraps
 * its banner container at once. The lifecycle hooks only log or do nothing.
 */
package jp.garvefen.Advertising;

import android.app.Activity;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.mopub.mobileads.MoPubErrorCode;
import com.mopub.mobileads.MoPubView;

import java.util.Locale;

import jp.garvefen.Advertising.Providers.AdGenerationHouseAdsHelper;
import jp.garvefen.Kumitaisou.R;

public class BannerManager {
    private static final String TAG = "BannerManager";

    /**
     * True only when the configuration locale's language code is exactly "ja": for a ja_JP locale
     * getLanguage gives "ja" and the result is true, and for en_US it gives "en" and the result is
     * false.
     */
    public static boolean isJapaneseLanguage(Activity activity){
        boolean isJapanese = false;
        Locale locale = activity.getResources().getConfiguration().locale;
        if(locale.getLanguage().equals("ja")) {
            Log.d(TAG,"日本語");
            isJapanese = true;
        }
        return isJapanese;
    }

    public static void doOncreate(Activity activity, FrameLayout mainLayout) {
        Log.v(TAG, "doOnCreate()");

    }
    public static void doOnPause(Activity activity) {
    }
    public static void doOnDestroy(Activity activity){
    }

    // MoPub
    public static RelativeLayout getView(final Activity activity) {
        final RelativeLayout   bannerLayout = new RelativeLayout(activity);
        bannerLayout.setContentDescription("bannerLayout");
        // The banner is placed with MATCH_PARENT width and height plus bottom and
        // horizontal-centre rules; the load callback reuses this same params object when it adds
        // the view.
        RelativeLayout.LayoutParams  bannerLayoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);

        bannerLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        bannerLayoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);

        final MoPubView bannerAd = new MoPubView(activity);
        bannerAd.setAdUnitId(activity.getResources().getString(R.string.MOPUB_BANNER));

        bannerAd.loadAd();
        bannerAd.setVisibility(View.VISIBLE);

        // Only onBannerLoaded touches the layout; a failed load is logged and leaves bannerLayout
        // without children.
        bannerAd.setBannerAdListener(new MoPubView.BannerAdListener() {
            @Override
            public void onBannerLoaded(MoPubView moPubView) {
                Log.v(TAG, "Banner loaded ...");
                bannerLayout.addView(moPubView, bannerLayoutParams);
            }

            @Override
            public void onBannerFailed(MoPubView moPubView, MoPubErrorCode moPubErrorCode) {
                Log.v(TAG, "Banner loaded failed ..." + moPubErrorCode );
            }

            @Override
            public void onBannerClicked(MoPubView moPubView) {
                Log.v(TAG, "Banner clicked ...");
            }

            @Override
            public void onBannerExpanded(MoPubView moPubView) {
                Log.v(TAG, "Banner explanded ...");
            }

            @Override
            public void onBannerCollapsed(MoPubView moPubView) {
                Log.v(TAG, "Banner collapsed ...");
            }
        });

        return  bannerLayout;
    }

    public static RelativeLayout getHouseAdsView(final Activity activity) {
        final RelativeLayout   bannerLayout = new RelativeLayout(activity);
        bannerLayout.setContentDescription("bannerHouseAdsLayout");
        RelativeLayout.LayoutParams  bannerLayoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);

        bannerLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
        bannerLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);

        // doOnCreate runs first, then getBannerView replaces the helper's static banner, so the
        // helper's pause and resume act on the banner placed here.
        AdGenerationHouseAdsHelper.doOnCreate(activity);
        LinearLayout adstirBannerView = AdGenerationHouseAdsHelper.getBannerView(activity);
        bannerLayout.addView(adstirBannerView, bannerLayoutParams);

        return  bannerLayout;
    }

}
