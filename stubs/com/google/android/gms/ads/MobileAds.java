// Stand-in for the Google Mobile Ads SDK (an ad service, not rebuilt here): keeps the app id that
// the SDK is initialised with. No network.
package com.google.android.gms.ads;

import android.content.Context;

public class MobileAds {
    static String appId;

    public static void initialize(Context context, String applicationId) {
        appId = applicationId;
    }
}
