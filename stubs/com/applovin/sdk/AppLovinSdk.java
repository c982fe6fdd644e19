// Stand-in for the AppLovin SDK (an ad service, not rebuilt here): one instance, enabled once
// initialised. No network.
package com.applovin.sdk;

import android.content.Context;

public class AppLovinSdk {
    private static final AppLovinSdk INSTANCE = new AppLovinSdk();
    private boolean enabled;

    public static AppLovinSdk getInstance(Context context) {
        return INSTANCE;
    }

    public static void initializeSdk(Context context) {
        INSTANCE.enabled = true;
    }

    public boolean isEnabled() {
        return enabled;
    }
}
