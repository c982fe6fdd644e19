/*
 * Sets up the Google Mobile Ads SDK and builds AdMob views wrapped in bottom-centred, wrap-content
 * LinearLayouts. doOnCreate initialises the SDK with the app id resource; each getter then creates
 * an AdView, attaches a logging-only listener, starts a load with a default AdRequest and returns
 * the container at once, before the ad arrives. Only the banner is kept in a static field; each
 * rectangle view is held solely by its container. The pause, resume and destroy hooks touch none
 * of the views.
 */
package jp.garvefen.Advertising.Providers;

import android.app.Activity;
import android.util.Log;
import android.view.Gravity;
import android.widget.LinearLayout;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;

import jp.garvefen.Kumitaisou.R;

/**
 * AdMob広告のサポート
 */
public class AdmobHelper
{
    private static final String TAG = "AdmobHelper";

    private static InterstitialAd mInterstitialAd = null;
    private static AdView mBanner = null;

    private final static boolean titleVisible = false;
    private final static String titleColor = "#FFFFFF";
    private final static int icons = 1;
    private final static int iconSize = 57;
    private static int spotIdIndex = 0;

    /**
     * SDK initialisation happens only here; none of the getters call it.
     */
    public static void doOnCreate(final Activity activity)
    {
        Log.v(TAG, "doOnCreate()");
        MobileAds.initialize(activity, activity.getResources().getString(R.string.Admob_AppID));
    }

    public static void doOnPause()
    {
    }

    public static void doOnResume()
    {
    }

    public static void doOnDestroy() {
        Log.v(TAG, "doOnDestroy()");
    }

    /**
     * Creates a BANNER-size AdView with the Admob_Banner unit and stores it in mBanner, replacing
     * any earlier banner reference.
     */
    public static LinearLayout getBannerView(final Activity activity)
    {
        LinearLayout layout;

        Log.v(TAG, "Load banner");

        layout = new LinearLayout(activity);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        layout.setLayoutParams(layoutParams);

        mBanner = new AdView(activity);
        mBanner.setAdSize(AdSize.BANNER);
        mBanner.setAdUnitId(activity.getResources().getString(R.string.Admob_Banner));

        mBanner.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                // The callbacks read mBanner when they run, so if getBannerView has been called
                // again in the meantime, the logged adapter name is the newer banner's.
                Log.v(TAG, "Load success " + mBanner.getMediationAdapterClassName());
            }

            @Override
            public void onAdFailedToLoad(int errorCode) {
                // The error code is not logged; only the adapter class name is.
                Log.v(TAG, "Load failed " + mBanner.getMediationAdapterClassName());
            }

            @Override
            public void onAdOpened() {
            }

            @Override
            public void onAdLeftApplication() {
            }

            @Override
            public void onAdClosed() {
            }
        });

        // A request with no extra targeting; loading starts before the view is added to its
        // container, and the container is returned without waiting for it.
        AdRequest adRequest = new AdRequest.Builder().build();
        mBanner.loadAd(adRequest);

        layout.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM);

        layout.addView(mBanner, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));

        return layout;
    }

    /**
     * Creates a MEDIUM_RECTANGLE AdView with the Admob_Rectangle unit; the callbacks capture this
     * local adView, so each one logs its own view.
     */
    public static LinearLayout getAdRectangleView(final Activity activity)
    {

        Log.v(TAG, "Load Rectangle");

        LinearLayout layout = new LinearLayout(activity);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        layout.setLayoutParams(layoutParams);

        final AdView adView = new AdView(activity);
        adView.setAdSize(AdSize.MEDIUM_RECTANGLE);
        adView.setAdUnitId(activity.getResources().getString(R.string.Admob_Rectangle));
        adView.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                Log.v(TAG, "Load rectangle success " + adView.getMediationAdapterClassName());
            }

            @Override
            public void onAdFailedToLoad(int errorCode) {
                Log.v(TAG, "Load rectangle failed " + adView.getMediationAdapterClassName());
            }

            @Override
            public void onAdOpened() {
            }

            @Override
            public void onAdLeftApplication() {
            }

            @Override
            public void onAdClosed() {
            }
        });

        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);

        layout.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM);
        layout.addView(adView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));

        return layout;
    }

    /**
     * Same size and unit resource as getAdRectangleView; the two differ only in their log text.
     */
    public static LinearLayout getAdRectangleEndView(final Activity activity)
    {

        Log.v(TAG, "Load Rectangle Ending");

        LinearLayout layout = new LinearLayout(activity);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        layout.setLayoutParams(layoutParams);

        final AdView adView = new AdView(activity);
        adView.setAdSize(AdSize.MEDIUM_RECTANGLE);
        adView.setAdUnitId(activity.getResources().getString(R.string.Admob_Rectangle));
        adView.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                Log.v(TAG, "Load rectangle ending success " + adView.getMediationAdapterClassName());
            }

            @Override
            public void onAdFailedToLoad(int errorCode) {
                Log.v(TAG, "Load rectangle ending failed " + adView.getMediationAdapterClassName());
            }

            @Override
            public void onAdOpened() {
            }

            @Override
            public void onAdLeftApplication() {
            }

            @Override
            public void onAdClosed() {
            }
        });

        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);

        layout.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM);

        // The container is the only reference kept, so once it leaves the screen this class has no
        // handle on this AdView.
        layout.addView(adView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));

        return layout;
    }
}
