// Stand-in for the AdGeneration SDK (an ad service, not rebuilt here): the callbacks of a load.
package com.socdm.d.adgeneration;

public abstract class ADGListener {
    public abstract void onReceiveAd();

    public abstract void onFailedToReceiveAd(ADGConsts.ADGErrorCode errorCode);
}
