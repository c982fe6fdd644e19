/*
 * Robolectric tests for the advertising plug-in's static helpers, each run against a freshly built
 * Activity. Ad loads here complete only when the main looper runs, so a test calls a helper, idles
 * or steps the looper, and then checks either the views it got or the messages the helpers wrote
 * to ShadowLog, counted per tag by logged(). Splash settings are forced through reflection into
 * CheckSplSpfJson's private static fields.
 */
package jp.garvefen.Advertising;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.google.android.gms.ads.AdView;
import com.mopub.mobileads.MoPubView;
import com.socdm.d.adgeneration.ADG;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;

import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;

import jp.garvefen.Advertising.Providers.AdGenerationHelper;
import jp.garvefen.Advertising.Providers.AdGenerationHouseAdsHelper;
import jp.garvefen.Advertising.Providers.AdmobHelper;
import jp.garvefen.Advertising.Providers.AppLovinHelper;
import jp.garvefen.Advertising.Providers.ApplovinVideoAdsHelper;

@RunWith(RobolectricTestRunner.class)
public class AdvertisingTest {
    private Activity activity;
    /**
     * idle() runs every queued task, including tasks posted while it runs. runOneTask() runs only
     * the next one.
     */
    private final ShadowLooper looper = shadowOf(Looper.getMainLooper());

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    /**
     * Counts exact message matches for a tag. ShadowLog keeps collecting through a test, so counts
     * grow cumulatively within it.
     */
    private static long logged(String tag, String message) {
        return ShadowLog.getLogsForTag(tag).stream().filter(log -> log.msg.equals(message)).count();
    }

    private static ADG adgIn(LinearLayout layout) {
        // Assumes the ADG is the first child of the wrapper layout that the helper returns.
        return (ADG) layout.getChildAt(0);
    }

    @Test
    public void japaneseLanguageIsTheJaLanguageInAnyRegion() {
        assertFalse(BannerManager.isJapaneseLanguage(activity));
        assertFalse(SplashAdManager.isJapaneseLanguage(activity));
        // A new Activity is built after the qualifier change, so the check sees a
        // Japanese-language configuration. The earlier Activity was expected to report false.
        RuntimeEnvironment.setQualifiers("ja-rJP");
        Activity japanese = Robolectric.buildActivity(Activity.class).setup().get();
        assertTrue(BannerManager.isJapaneseLanguage(japanese));
        assertTrue(SplashAdManager.isJapaneseLanguage(japanese));
    }

    @Test
    public void mopubBannerEntersTheLayoutOnceLoaded() {
        RelativeLayout layout = BannerManager.getView(activity);
        assertEquals(0, layout.getChildCount());
        // The banner is added only once its load, posted to the main looper, has run.
        looper.idle();
        assertTrue(layout.getChildAt(0) instanceof MoPubView);
    }

    @Test
    public void houseAdsBannerIsLargeAtTheTopAndFollowsResumeAndPause() {
        RelativeLayout layout = BannerManager.getHouseAdsView(activity);
        LinearLayout banner = (LinearLayout) layout.getChildAt(0);
        assertEquals(100, adgIn(banner).getMinimumHeight());
        AdGenerationHouseAdsHelper.doOnResume();
        // Pausing before the looper runs must cancel the pending load, so no receive is logged.
        // The second resume then yields exactly one.
        AdGenerationHouseAdsHelper.doOnPause();
        looper.idle();
        assertEquals(0, logged("AdGenerationHelper", "On ReceiveAD ..."));
        AdGenerationHouseAdsHelper.doOnResume();
        looper.idle();
        assertEquals(1, logged("AdGenerationHelper", "On ReceiveAD ..."));
    }

    @Test
    public void adGenerationResumeStartsAndPausePausesTheTrackedViews() {
        AdGenerationHelper.getBannerView(activity);
        AdGenerationHelper.getAdRectangleView(activity);
        AdGenerationHelper.getAdRectangleEndView(activity);
        LinearLayout game = AdGenerationHelper.getAdRectangleGameView(activity);
        assertEquals(250, adgIn(game).getMinimumHeight());
        AdGenerationHelper.doOnResume();
        AdGenerationHelper.doOnPause();
        looper.idle();
        assertEquals(0, logged("AdGenerationHelper", "On ReceiveAD ..."));
        AdGenerationHelper.doOnResume();
        looper.idle();
        // Four views were created above, so one receive per tracked view gives 4.
        assertEquals(4, logged("AdGenerationHelper", "On ReceiveAD ..."));
    }

    @Test
    public void adGenerationRetriesAFailedLoadAtOnceButNotWithoutConnection() {
        ADG banner = adgIn(AdGenerationHelper.getBannerView(activity));
        // An empty location id is expected to make each load fail with NO_AD. The first task is
        // the load and the second its immediate retry, and a looper that isn't idle shows a
        // further retry is queued.
        banner.setLocationId("");
        banner.start();
        looper.runOneTask();
        looper.runOneTask();
        assertEquals(2, logged("AdGenerationHelper", "Error NO_AD"));
        assertFalse(looper.isIdle());

        // With no active network, the next attempt reports NEED_CONNECTION. The looper is then
        // idle, so no further retry was scheduled.
        shadowOf((ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        looper.runOneTask();
        assertEquals(1, logged("AdGenerationHelper", "Error NEED_CONNECTION"));
        assertTrue(looper.isIdle());
    }

    @Test
    public void admobLoadsABannerAndRectanglesAfterInitialising() {
        // doOnCreate must come first because it is expected to initialise MobileAds. AdView.loadAd
        // fails with ERROR_CODE_INVALID_REQUEST while no app id is set.
        AdmobHelper.doOnCreate(activity);
        AdView banner = (AdView) AdmobHelper.getBannerView(activity).getChildAt(0);
        AdView rectangle = (AdView) AdmobHelper.getAdRectangleView(activity).getChildAt(0);
        AdView end = (AdView) AdmobHelper.getAdRectangleEndView(activity).getChildAt(0);
        looper.idle();
        // The heights come from AdSize, where BANNER is 320x50 and MEDIUM_RECTANGLE is 300x250.
        // setAdSize sets them as minimum sizes.
        assertEquals(50, banner.getMinimumHeight());
        assertEquals(250, rectangle.getMinimumHeight());
        assertEquals(250, end.getMinimumHeight());
        // The logged name is AdView's own class name, which getMediationAdapterClassName returns
        // after a successful load.
        assertEquals(1, logged("AdmobHelper", "Load success " + AdView.class.getName()));
        assertEquals(1, logged("AdmobHelper", "Load rectangle success " + AdView.class.getName()));
        assertEquals(1, logged("AdmobHelper", "Load rectangle ending success " + AdView.class.getName()));
    }

    @Test
    public void appLovinInterstitialShowsAfterDoOnCreate() {
        AppLovinHelper.doOnCreate(activity);
        // AppLovinInterstitialAd.show opens its dialog only when AppLovinSdk is enabled. That
        // needs initializeSdk, which doOnCreate is expected to call.
        AppLovinHelper.showAd(activity, null);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void rewardedVideoSendsFalseWhenNotReadyAndTrueAfterAVerifiedReward() {
        ApplovinVideoAdsHelper.doOnCreate(activity);
        // The preload posted by doOnCreate hasn't run yet, so no ad is ready and showVideoAd
        // reports false to Unity at once.
        assertFalse(ApplovinVideoAdsHelper.isCanShow());
        ApplovinVideoAdsHelper.showVideoAd();
        assertEquals(1, logged("UnityPlayer", "UnitySendMessage(NativeManager, FinishedPlayingMovieAd, false)"));

        looper.idle();
        assertTrue(ApplovinVideoAdsHelper.isCanShow());
        ApplovinVideoAdsHelper.showVideoAd();
        // show() spends the ad immediately, while the display and reward callbacks wait on the
        // looper.
        assertFalse(ApplovinVideoAdsHelper.isCanShow());
        looper.idle();
        // Idling runs adDisplayed, userRewardVerified and adHidden in that order. The reward sends
        // true, and a new preload is expected to make the next ad ready.
        assertEquals(1, logged("UnityPlayer", "UnitySendMessage(NativeManager, FinishedPlayingMovieAd, true)"));
        assertTrue(ApplovinVideoAdsHelper.isCanShow());
    }

    @Test
    public void splashReadsItsSettingsThenShowsAndCloses() {
        SplashAdManager.doOnCreate(activity);
        assertNotNull(CheckSplSpfJson.getSplashTypeRank());
        // A one-element array lets the lambdas increment a count held by an effectively final
        // local.
        final int[] closed = {0};
        SplashAdManager.showOptionalAd(activity, 1, () -> closed[0]++);
        SplashAdManager.showOptionalAdRank(activity, () -> closed[0]++);
        looper.idle();
        // One close per listener is expected, with each of the two calls showing a MopubHelper
        // splash.
        assertEquals(2, closed[0]);
        assertEquals(2, logged("MopubHelper", "Splash shown ..."));

        SplashAdManager.showOptionalAd(activity, 2);
        looper.idle();
        // The call without a listener also shows a splash, which brings the dismissals to 3.
        assertEquals(3, logged("MopubHelper", "Splash dismissed ..."));
    }

    private static void setSplashSetting(String name, String value) throws Exception {
        // Writes a private static field of CheckSplSpfJson by reflection. The null target works
        // because the field is static.
        Field field = CheckSplSpfJson.class.getDeclaredField(name);
        field.setAccessible(true);
        field.set(null, value);
    }

    @Test
    public void splashSkipsOnANonNumericSettingAndRankDecidesOnTheRank() throws Exception {
        SplashAdManager.doOnCreate(activity);
        setSplashSetting("adSplashFrequency", "often");
        SplashAdManager.showOptionalAd(activity, 1, null);
        looper.idle();
        // A frequency that isn't a number is expected to skip the splash rather than throw.
        assertEquals(0, logged("MopubHelper", "Splash shown ..."));

        SplashAdManager.showOptionalAdRank(activity, null);
        looper.idle();
        // The rank call ignores the frequency and still shows a splash.
        assertEquals(1, logged("MopubHelper", "Splash shown ..."));

        setSplashSetting("splashTypeRank", null);
        SplashAdManager.showOptionalAdRank(activity, null);
        looper.idle();
        // With no rank set, the count stays at 1, so nothing more was shown.
        assertEquals(1, logged("MopubHelper", "Splash shown ..."));
    }

    @Test
    public void adNetworkCodesAreDistinct() {
        List<String> codes = Arrays.asList(FlagsManager.NEND_FULL, FlagsManager.IMOBILE, FlagsManager.IMOBILE_FULL,
                FlagsManager.FIVE, FlagsManager.ADMOB, FlagsManager.ADG, FlagsManager.APPLOVIN, FlagsManager.IDX);
        // A set drops duplicates, so equal sizes mean all eight codes differ.
        assertEquals(codes.size(), new HashSet<>(codes).size());
    }
}
