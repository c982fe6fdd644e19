/*
 * Loads the splash ad settings from a JSON file in the app's assets into two static strings, which
 * the getters then hand out. doOnCreate must run first. Before it runs, and whenever the file is
 * absent, unreadable or not valid JSON, both getters return null.
 */
package jp.garvefen.Advertising;

import android.app.Activity;
import android.util.Log;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * スプラッシュ広告設定（assetsのJSONファイル）の読み込み
 */
public class CheckSplSpfJson {
    private static final String TAG = "CheckSplSpfJson";
    private static final String SETTINGS_FILE = "splash_ad_settings.json";

    private static String adSplashFrequency = null;
    private static String splashTypeRank = null;

    /**
     * Reads the settings file. A key that the file lacks, or a file that can't be read, leaves its
     * value null.
     */
    public static void doOnCreate(Activity activity) {
        // Both values are cleared before reading, so a later call that fails doesn't keep values
        // from an earlier successful read.
        adSplashFrequency = null;
        splashTypeRank = null;
        try (InputStream in = activity.getAssets().open(SETTINGS_FILE)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[1024];
            // Copies the whole stream in 1024-byte chunks. read returns -1 at the end of the
            // stream, which stops the loop.
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
            JSONObject settings = new JSONObject(out.toString("UTF-8"));
            adSplashFrequency = settings.optString("adSplashFrequency", null);
            splashTypeRank = settings.optString("splashTypeRank", null);
        } catch (IOException | JSONException e) {
            Log.w(TAG, "Splash settings not read: " + e);
        }
    }

    public static String getAdSplashFrequency() {
        return adSplashFrequency;
    }

    public static String getSplashTypeRank() {
        return splashTypeRank;
    }
}
