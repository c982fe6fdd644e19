// Stand-in for the AdGeneration SDK (an ad service, not rebuilt here): the error codes of a failed load.
package com.socdm.d.adgeneration;

public class ADGConsts {
    public enum ADGErrorCode {
        NO_AD,
        EXCEED_LIMIT,
        NEED_CONNECTION
    }
}
