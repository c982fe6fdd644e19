// Stand-in for the MoPub SDK (an ad service, not rebuilt here): the error codes its stand-ins report.
package com.mopub.mobileads;

public enum MoPubErrorCode {
    MISSING_AD_UNIT_ID
}
