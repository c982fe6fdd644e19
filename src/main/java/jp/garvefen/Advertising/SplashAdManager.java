package jp.garvefen.Advertising;

import android.app.Activity;
import android.util.Log;

import java.util.EventListener;
import java.util.Locale;

import jp.garvefen.Advertising.Providers.MopubHelper;

/**
 * 起動スプラッシュ広告表示制御部
 */
public class SplashAdManager {
    /**
     * ログ表示用タグ文字列
     */
    private static final String TAG	= "SplashAdManager";

    /**
     * 起動時処理（スプラッシュ広告設定取得）
     * @param activity 呼び出し元のアクティビティ
     */
    public static void doOnCreate(Activity activity){
        // The show methods below read their settings from CheckSplSpfJson's getters.
        CheckSplSpfJson.doOnCreate(activity);
    }

    /**
     * To override the onBackPressed method.
     *
     * @param activity
     */
    public static void doOnBackPressed(Activity activity) {

    }

    /**
     * スプラッシュ広告表示関数
     *
     * @param activity 呼び出し元のアクティビティ
     * @param adCount 広告カウント（ログ出力のみ）
     */
    public static void showOptionalAd(final Activity activity, int adCount) {
        // Passes a null listener, so no close callback is requested.
        showOptionalAd(activity, adCount, null);
    }

    /**
     * スプラッシュ広告（リスナー付き）
     * スプラッシュ広告終了後の処理を別途指定する
     * @param activity 呼び出し元のアクティビティ
     * @param adCount 広告カウント（ログ出力のみ）
     * @param listener 広告表示後処理
     */
    public static void showOptionalAd(final Activity activity, int adCount, SplashAdListener listener) {
        Log.d(TAG, "showOptionalAd:" +adCount);
        Log.d(TAG, "adSplashFrequency:" + CheckSplSpfJson.getAdSplashFrequency());

        //表示頻度の値を数値として解析（結果は使わない）
        try {
            Integer.parseInt(CheckSplSpfJson.getAdSplashFrequency());
        } catch (NumberFormatException e) {
            // A null or non-numeric value: no ad is shown.
            return;
        }

        showMopubOptionalAd(activity, listener);
    }

    /**
     * 任意タイミングで表示できるスプラッシュ広告
     * @param activity 呼び出し元のアクティビティ
     * @param listener スプラッシュ広告終了後処理
     */
    public static void showOptionalAdRank(final Activity activity, SplashAdListener listener) {
        Log.d(TAG, "showOptionalAdRank");
        Log.d(TAG, "splashTypeRankStr:" + CheckSplSpfJson.getSplashTypeRank());
        //ランクの値を数値として解析（結果は使わない）
        try {
            Integer.parseInt(CheckSplSpfJson.getSplashTypeRank());
        } catch (NumberFormatException e) {
            // A null or non-numeric value: no ad is shown.
            return;
        }
        showMopubOptionalAd(activity, listener);
    }

    /**
     *  Mopubの処理を行う
     * @param activity 呼び出し元のアクティビティ
     * @param listener スプラッシュ広告終了後処理
     */
    public static void showMopubOptionalAd(final Activity activity, SplashAdListener listener) {
        // Every splash path in this class ends here, so all splash ads go through MopubHelper.
        MopubHelper.showAd(activity, listener);
    }

    /**
     * 現在の実行環境の言語を取得
     * @param activity
     * @return true 日本語, false 日本語以外
     */
    public static boolean isJapaneseLanguage(Activity activity){
        // Same check as BannerManager: true only for the language code "ja", whatever the region.
        boolean isJapanese = false;
        Locale locale = activity.getResources().getConfiguration().locale;
        if(locale.getLanguage().equals("ja")) {
            Log.d(TAG,"日本語");
            isJapanese = true;
        }
        return isJapanese;
    }

    /**
         * スプラッシュ処理イベントリスナー
         */
    public interface SplashAdListener extends EventListener {
        public void onClose();
    }
}
