// Stand-in for the AppLovin SDK (an ad service, not rebuilt here): the interstitial is ready once
// the SDK is initialised; show() then opens a dialog with one solid placeholder colour, and logs
// either way. No network.
package com.applovin.adview;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.util.Log;
import android.view.View;

import com.applovin.sdk.AppLovinSdk;

public class AppLovinInterstitialAd {
    private static final String TAG = "AppLovinInterstitialAd";

    public static boolean isAdReadyToDisplay(Context context) {
        return AppLovinSdk.getInstance(context).isEnabled();
    }

    public static void show(Activity activity) {
        if (!isAdReadyToDisplay(activity)) {
            Log.i(TAG, "interstitial not shown: no ad ready");
            return;
        }
        View placeholder = new View(activity);
        placeholder.setBackgroundColor(Color.rgb(0x8E, 0x24, 0xAA));
        Dialog dialog = new Dialog(activity);
        dialog.setContentView(placeholder);
        dialog.show();
        Log.i(TAG, "interstitial shown");
    }
}
