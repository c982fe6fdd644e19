// Stand-in for the Google Mobile Ads SDK (an ad service, not rebuilt here): an ad view that shows
// one solid placeholder colour at its size. A load is answered later on the main looper: filled
// when MobileAds was initialised and the ad unit id isn't empty, else failed with
// ERROR_CODE_INVALID_REQUEST. No network.
package com.google.android.gms.ads;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;

public class AdView extends View {
    private String adUnitId;
    private AdListener listener;
    private String adapterClassName;

    public AdView(Context context) {
        super(context);
        setBackgroundColor(Color.rgb(0xFB, 0x8C, 0x00));
    }

    public void setAdSize(AdSize size) {
        setMinimumWidth(size.width);
        setMinimumHeight(size.height);
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    public void loadAd(AdRequest request) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (MobileAds.appId == null || TextUtils.isEmpty(adUnitId)) {
                    if (listener != null) {
                        listener.onAdFailedToLoad(AdRequest.ERROR_CODE_INVALID_REQUEST);
                    }
                    return;
                }
                adapterClassName = AdView.class.getName();
                if (listener != null) {
                    listener.onAdLoaded();
                }
            }
        });
    }

    /** The class that filled the last load, null until an ad has loaded. */
    public String getMediationAdapterClassName() {
        return adapterClassName;
    }
}
