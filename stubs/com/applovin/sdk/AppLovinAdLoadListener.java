// Stand-in for the AppLovin SDK (an ad service, not rebuilt here): the callbacks of a preload.
package com.applovin.sdk;

public interface AppLovinAdLoadListener {
    void adReceived(AppLovinAd ad);

    void failedToReceiveAd(int errorCode);
}
