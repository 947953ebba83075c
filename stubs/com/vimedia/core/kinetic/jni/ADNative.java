// Stand-in for the vimedia ad SDK (com.vimedia.core.kinetic.jni.ADNative): answers from the stand-in config instead of the native library.
package com.vimedia.core.kinetic.jni;

import com.vimedia.core.kinetic.config.ADConfig;

public class ADNative {

    /** The strategy that loads a position: the position's id, or "" for a position not configured. */
    public static String getStrategyName(String positionName) {
        ADConfig.o00o0o position = ADConfig.findPosition(positionName);
        return position == null || position.o00o000O == null ? "" : position.o00o000O;
    }

    public static void setDebug(int value) {
    }
}
