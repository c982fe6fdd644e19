// Stand-in for the AppLovin SDK (an ad service, not rebuilt here): a received ad, a placeholder.
package com.applovin.sdk;

public class AppLovinAd {
}
