// Stand-in for the Google Mobile Ads SDK (an ad service, not rebuilt here): a bare type, since the
// project's code only names it in a field.
package com.google.android.gms.ads;

public class InterstitialAd {
}
