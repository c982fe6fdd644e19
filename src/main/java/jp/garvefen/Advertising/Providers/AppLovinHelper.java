/*
 * Initialises the AppLovin SDK and shows a full-screen interstitial on demand. doOnCreate obtains
 * the SDK instance, initialises it and then queries interstitial readiness, discarding the answer;
 * showAd calls AppLovinInterstitialAd.show directly without checking readiness.
 */
package jp.garvefen.Advertising.Providers;

import android.app.Activity;
import android.util.Log;

import com.applovin.adview.AppLovinInterstitialAd;
import com.applovin.sdk.AppLovinSdk;

import jp.garvefen.Advertising.SplashAdManager;

public class AppLovinHelper
{
    private static final String TAG = "AppLovinHelper";

    private final static boolean titleVisible = false;
    private final static String titleColor = "#FFFFFF";
    private final static int icons = 1;
    private final static int iconSize = 57;
    private static int spotIdIndex = 0;

    public static void doOnCreate(final Activity activity)
    {
        Log.v(TAG, "doOnCreate()");
        AppLovinSdk.getInstance(activity);
        AppLovinSdk.initializeSdk(activity);
        initFullScreenApplovin(activity);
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

    private static void initFullScreenApplovin(Activity activity) {
        AppLovinInterstitialAd.isAdReadyToDisplay(activity);
    }

    /**
     * The listener argument is not used, so its onClose is not called from this method.
     */
    public static void showAd(Activity activity, SplashAdManager.SplashAdListener listener) {

        Log.d("Applovin","Start");

        AppLovinInterstitialAd.show(activity);


    }

}
