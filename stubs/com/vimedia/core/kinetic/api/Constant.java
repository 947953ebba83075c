// Stand-in for the vimedia SDK core (com.vimedia.core.kinetic.api.Constant): config types and result codes.
package com.vimedia.core.kinetic.api;

public class Constant {
    public enum CFGTYPE {
        CTYPE_AD,
        CTYPE_MM,
        CTYPE_GAME,
        CTYPE_XYX
    }

    public enum CFGCODE {
        SUCCESS,
        FAIL
    }
}
