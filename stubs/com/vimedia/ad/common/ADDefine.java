// Stand-in for the vimedia ad SDK (com.vimedia.ad.common.ADDefine): the result of a load.
package com.vimedia.ad.common;

public class ADDefine {
    public enum ADResult {
        SUCCESS,
        FAIL
    }
}
