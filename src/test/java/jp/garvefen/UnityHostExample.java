/*
 * Runs the plug-in's Activity lifecycle end to end under Robolectric, in the order a Unity host
 * would, and prints one line per checked result through say(). Set-up calls come first, then the
 * ad views are attached and resumed. Loads and callbacks run when idle() drains the main looper,
 * and the pause, stop and destroy calls unwind everything at the end. ShadowLog is pointed at
 * System.out, so the helpers' own log lines appear between the printed steps.
 */
package jp.garvefen;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.google.android.gms.cast.CastRemoteDisplayLocalService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import jp.garvefen.Advertising.BannerManager;
import jp.garvefen.Advertising.FlagsManager;
import jp.garvefen.Advertising.SplashAdManager;
import jp.garvefen.Advertising.Providers.AdGenerationHelper;
import jp.garvefen.Advertising.Providers.AdGenerationHouseAdsHelper;
import jp.garvefen.Advertising.Providers.AdmobHelper;
import jp.garvefen.Advertising.Providers.AppLovinHelper;
import jp.garvefen.Advertising.Providers.ApplovinVideoAdsHelper;
import jp.garvefen.Social.GooglePlayServices.DefaultOutbox;

/**
 * The start: does Unity's part, calling the plug-in's static classes with the game's Activity in
 * the game's order. Run it with `mvn -q test -Dtest=UnityHostExample`; each step prints one line.
 */
@RunWith(RobolectricTestRunner.class)
public class UnityHostExample {
    private static void say(String step, Object result) {
        System.out.println("[example] " + step + " -> " + result);
    }

    private static void idle() {
        // Runs every task queued on the main looper, including tasks posted while draining, which
        // is how ad loads and callbacks complete here.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void runGame() {
        ShadowLog.stream = System.out;
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        LinearLayout screen = new LinearLayout(activity);
        screen.setOrientation(LinearLayout.VERTICAL);
        activity.setContentView(screen);

        AdGenerationHelper.doOnCreate(activity);
        // AdmobHelper's set-up must come before its views' loads, because AdView fails every load
        // while MobileAds has no app id.
        AdmobHelper.doOnCreate(activity);
        AppLovinHelper.doOnCreate(activity);
        ApplovinVideoAdsHelper.doOnCreate(activity);
        SplashAdManager.doOnCreate(activity);
        BannerManager.doOncreate(activity, new FrameLayout(activity));
        say("doOnCreate's", "done");

        // Prints false, because the preload posted by ApplovinVideoAdsHelper.doOnCreate hasn't run
        // yet. The showVideoAd call that follows is therefore expected to send false to Unity.
        say("rewarded video ready before its preload arrives (isCanShow)", ApplovinVideoAdsHelper.isCanShow());
        ApplovinVideoAdsHelper.showVideoAd();

        View[] views = {
                BannerManager.getView(activity), BannerManager.getHouseAdsView(activity),
                AdGenerationHelper.getBannerView(activity), AdGenerationHelper.getAdRectangleView(activity),
                AdGenerationHelper.getAdRectangleEndView(activity), AdGenerationHelper.getAdRectangleGameView(activity),
                AdmobHelper.getBannerView(activity), AdmobHelper.getAdRectangleView(activity),
                AdmobHelper.getAdRectangleEndView(activity)};
        for (View view : views) {
            // The views are added while the screen is otherwise empty, so the child count printed
            // after idle is the array's nine.
            screen.addView(view);
        }
        AdGenerationHelper.doOnResume();
        AdGenerationHouseAdsHelper.doOnResume();
        AdmobHelper.doOnResume();
        AppLovinHelper.doOnResume();
        // The resumes come after attaching so the tracked views get started. One idle then lets
        // every posted load answer.
        idle();
        say("ad views on screen", screen.getChildCount());
        // views[0] is BannerManager's layout, and after idle its first child is expected to be a
        // MoPubView.
        say("MoPub banner in its layout", ((android.view.ViewGroup) views[0]).getChildAt(0).getClass().getSimpleName());

        SplashAdManager.showOptionalAd(activity, 1, new SplashAdManager.SplashAdListener() {
            @Override
            public void onClose() {
                say("splash listener", "onClose");
            }
        });
        // Drains the splash interstitial's load, show and dismissal, after which the listener
        // prints onClose.
        idle();

        say("rewarded video ready (isCanShow)", ApplovinVideoAdsHelper.isCanShow());
        ApplovinVideoAdsHelper.showVideoAd();
        idle();
        // Prints true again once a fresh preload is in place after the reward callbacks have run.
        say("next rewarded video preloaded (isCanShow)", ApplovinVideoAdsHelper.isCanShow());

        AppLovinHelper.showAd(activity, null);
        say("AppLovin interstitial showing", ShadowDialog.getLatestDialog().isShowing());

        // The rank is saved through one outbox and loaded through another, so the printed 12 comes
        // from storage.
        new DefaultOutbox().saveLocal(activity, 12);
        DefaultOutbox outbox = new DefaultOutbox();
        outbox.loadLocal(activity);
        say("leaderboard rank saved 12, loaded", outbox.getLeaderboard_world_ranking());

        CastRemoteDisplayLocalService cast = new CastRemoteDisplayLocalService(activity.getWindowManager().getDefaultDisplay());
        // The first stop succeeds and releases the display, so the second stop fails after its own
        // idle. Both outcomes reach the log.
        cast.stopService();
        idle();
        cast.stopService();
        idle();

        say("isJapaneseLanguage (BannerManager, SplashAdManager)",
                BannerManager.isJapaneseLanguage(activity) + ", " + SplashAdManager.isJapaneseLanguage(activity));
        say("ad network codes", String.join(" ", FlagsManager.NEND_FULL, FlagsManager.IMOBILE, FlagsManager.IMOBILE_FULL,
                FlagsManager.FIVE, FlagsManager.ADMOB, FlagsManager.ADG, FlagsManager.APPLOVIN, FlagsManager.IDX));

        SplashAdManager.doOnBackPressed(activity);
        BannerManager.doOnPause(activity);
        AdGenerationHelper.doOnPause();
        AdGenerationHouseAdsHelper.doOnPause();
        AdmobHelper.doOnPause();
        AppLovinHelper.doOnPause();
        AdGenerationHelper.reloadAds(activity, true);
        AdGenerationHelper.doOnStop();
        AdGenerationHouseAdsHelper.doOnStop();
        BannerManager.doOnDestroy(activity);
        AdmobHelper.doOnDestroy();
        AppLovinHelper.doOnDestroy();
        say("doOnPause's", "done");
    }
}
