// Stand-in for the Google Mobile Ads SDK (an ad service, not rebuilt here): a request with no
// targeting, and the error code of a load that could not be made.
package com.google.android.gms.ads;

public final class AdRequest {
    public static final int ERROR_CODE_INVALID_REQUEST = 1;

    public static final class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
