// Stand-in for the vimedia SDK core (com.vimedia.core.kinetic.jni.CoreNative): no native library; an update asks for nothing.
package com.vimedia.core.kinetic.jni;

public class CoreNative {

    /** Asks for a fresh ad config; the stand-in has no server and keeps the config it holds. */
    public static void nativeUpdateADCfg() {
    }

    /** Asks for a fresh channel config; the stand-in has no server. */
    public static void nativeUpdateMMChl() {
    }
}
