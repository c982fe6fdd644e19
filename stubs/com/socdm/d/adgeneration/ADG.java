// Stand-in for the AdGeneration SDK (an ad service, not rebuilt here): an ad view that shows one
// solid placeholder colour at its frame size. start() answers later on the main looper: received
// when a location id is set and the device is online, else NEED_CONNECTION or NO_AD; pause() drops
// a delivery that is still pending. No network.
package com.socdm.d.adgeneration;

import android.content.Context;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;

public class ADG extends View {
    public enum AdFrameSize {
        SP(320, 50),
        RECT(300, 250),
        LARGE(320, 100);

        final int width;
        final int height;

        AdFrameSize(int width, int height) {
            this.width = width;
            this.height = height;
        }
    }

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable delivery = new Runnable() {
        @Override
        public void run() {
            if (listener == null) {
                return;
            }
            NetworkInfo network = ((ConnectivityManager) getContext().getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
            if (network == null || !network.isConnected()) {
                listener.onFailedToReceiveAd(ADGConsts.ADGErrorCode.NEED_CONNECTION);
            } else if (TextUtils.isEmpty(locationId)) {
                listener.onFailedToReceiveAd(ADGConsts.ADGErrorCode.NO_AD);
            } else {
                listener.onReceiveAd();
            }
        }
    };
    private String locationId;
    private ADGListener listener;

    public ADG(Context context) {
        super(context);
        setBackgroundColor(Color.rgb(0x43, 0xA0, 0x47));
    }

    public void setLocationId(String locationId) {
        this.locationId = locationId;
    }

    public void setAdFrameSize(AdFrameSize size) {
        setMinimumWidth(size.width);
        setMinimumHeight(size.height);
    }

    public void setAdListener(ADGListener listener) {
        this.listener = listener;
    }

    public void start() {
        handler.removeCallbacks(delivery);
        handler.post(delivery);
    }

    public void pause() {
        handler.removeCallbacks(delivery);
    }
}
