/*
 * Shows one MoPub splash interstitial per call and reports its end to a SplashAdManager listener.
 * showAd builds a fresh MoPubInterstitial from the MOPUB_SPLASH string resource, and the anonymous
 * listener drives the rest. A load answered on the main looper leads to show(). A failed load or a
 * dismissal ends in close(), so for one call onClose fires after either the dismissal or the
 * failure, and onInterstitialShown does not trigger it.
 */
package jp.garvefen.Advertising.Providers;

import android.app.Activity;
import android.util.Log;

import com.mopub.mobileads.MoPubErrorCode;
import com.mopub.mobileads.MoPubInterstitial;

import jp.garvefen.Advertising.SplashAdManager;
import jp.garvefen.Kumitaisou.R;

/**
 * MoPubのスプラッシュ（インタースティシャル）広告
 */
public class MopubHelper
{
    private static final String TAG = "MopubHelper";

    /**
     * Loads the splash interstitial and shows it once loaded. The listener, where not null, gets
     * onClose after the ad is dismissed or when it fails to load.
     */
    public static void showAd(final Activity activity, final SplashAdManager.SplashAdListener listener)
    {
        Log.v(TAG, "showAd()");
        MoPubInterstitial interstitial = new MoPubInterstitial(activity, activity.getResources().getString(R.string.MOPUB_SPLASH));
        interstitial.setInterstitialAdListener(new MoPubInterstitial.InterstitialAdListener() {
            @Override
            public void onInterstitialLoaded(MoPubInterstitial interstitial) {
                Log.v(TAG, "Splash loaded ...");
                // Showing from inside the load callback puts the ad up as soon as it loads. The
                // close comes later, through onInterstitialDismissed.
                interstitial.show();
            }

            @Override
            public void onInterstitialFailed(MoPubInterstitial interstitial, MoPubErrorCode errorCode) {
                Log.v(TAG, "Splash load failed ..." + errorCode);
                close(listener);
            }

            @Override
            public void onInterstitialShown(MoPubInterstitial interstitial) {
                Log.v(TAG, "Splash shown ...");
            }

            @Override
            public void onInterstitialDismissed(MoPubInterstitial interstitial) {
                Log.v(TAG, "Splash dismissed ...");
                close(listener);
            }
        });
        interstitial.load();
    }

    private static void close(SplashAdManager.SplashAdListener listener) {
        // A null listener is allowed. The ad still loads and shows, and only the notice is
        // skipped.
        if (listener != null) {
            listener.onClose();
        }
    }
}
