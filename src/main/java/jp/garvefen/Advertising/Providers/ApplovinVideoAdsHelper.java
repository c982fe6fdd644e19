/*
 * Runs a rewarded video through an AppLovin incentivized interstitial and reports results to
 * Unity. doOnCreate stores the activity, creates the interstitial and preloads; it must run before
 * loadApplovin, showVideoAd or isCanShow, which dereference the static fields. showVideoAd shows a
 * ready ad on the UI thread and sends "true" or "false" to the NativeManager object's
 * FinishedPlayingMovieAd method; hiding the ad triggers the next preload.
 */
package jp.garvefen.Advertising.Providers;

import android.app.Activity;
import android.util.Log;

import com.applovin.adview.AppLovinIncentivizedInterstitial;
import com.applovin.sdk.AppLovinAd;
import com.applovin.sdk.AppLovinAdDisplayListener;
import com.applovin.sdk.AppLovinAdLoadListener;
import com.applovin.sdk.AppLovinAdRewardListener;
import com.unity3d.player.UnityPlayer;

import java.util.Map;

public class ApplovinVideoAdsHelper
{
    private static final String TAG = "ApplovinVideoAdsHelper";
    private static AppLovinIncentivizedInterstitial myIncent;
    private static Activity _activity;
    private static boolean isSuccess = false;
    private static boolean isLoad = false;


    public static void doOnCreate(final Activity activity)
    {
        _activity = activity;
        myIncent = AppLovinIncentivizedInterstitial.create(_activity);
        loadApplovin();

    }

    /**
     * Each call starts a new preload on the same instance; both outcomes are only logged.
     */
    public static void loadApplovin()
    {
        myIncent.preload( new AppLovinAdLoadListener() {
            @Override
            public void adReceived(AppLovinAd appLovinAd) {
                Log.v(TAG, "RewardVideo Ad load success...");
            }

            @Override
            public void failedToReceiveAd(int errorCode) {
                Log.v(TAG, "RewardVideo Ad load failed ..." + errorCode);
            }
        });
    }

    public static void showVideoAd() {
        Log.v(TAG, "showVideoAd(canshow : " +  isLoad + ")");
        isSuccess = false;

        // When no ad is ready, "false" is sent at once on the calling thread and no preload is
        // started.
        if (myIncent.isAdReadyToDisplay()) {
            _activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    AppLovinAdDisplayListener displayListener = new AppLovinAdDisplayListener() {
                        @Override
                        public void adDisplayed(AppLovinAd appLovinAd) {
                            Log.v(TAG, "RewardVideo Ad displayed...");
                        }

                        @Override
                        public void adHidden(AppLovinAd appLovinAd) {
                            Log.v(TAG, "RewardVideo Ad hidden...");
                            // Starts loading the next ad once this one closes; this is the only
                            // reload after a show.
                            loadApplovin();
                        }
                    };
                    AppLovinAdRewardListener rewardListener = new AppLovinAdRewardListener() {
                        @Override
                        public void userRewardVerified(AppLovinAd appLovinAd, Map<String, String> map) {
                            Log.v(TAG, "RewardVideo Ad verified...");
                            // A verified reward reports "true"; a failed validation reports
                            // "false".
                            UnityPlayer.UnitySendMessage("NativeManager", "FinishedPlayingMovieAd", "true");
                        }

                        // The over-quota, rejected and declined callbacks send nothing, so Unity
                        // gets no FinishedPlayingMovieAd message from them.
                        @Override
                        public void userOverQuota(AppLovinAd appLovinAd, Map<String, String> map) {
                        }

                        @Override
                        public void userRewardRejected(AppLovinAd appLovinAd, Map<String, String> map) {
                        }

                        @Override
                        public void validationRequestFailed(AppLovinAd appLovinAd, int responseCode) {
                            Log.v(TAG, "RewardVideo Ad verified..." + responseCode);
                            UnityPlayer.UnitySendMessage("NativeManager", "FinishedPlayingMovieAd", "false");
                        }

                        @Override
                        public void userDeclinedToViewAd(AppLovinAd appLovinAd) {
                        }
                    };
                    myIncent.show(_activity, rewardListener, null, displayListener, null);
                }
            });
        }
        else {
            UnityPlayer.UnitySendMessage("NativeManager", "FinishedPlayingMovieAd", "false");
        }
    }

    public static boolean isCanShow() {

        return myIncent.isAdReadyToDisplay();
    }

}
