package com.android.internal.utils;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.provider.Settings;

/** The device checks the ad guard reports: a debuggable app, USB debugging, developer options. */
public final class XUtils {

    private XUtils() {
    }

    /** Whether the app runs debuggable. */
    public static boolean dba(Context context) {
        return (context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
    }

    /** Whether USB debugging is on. */
    public static boolean daa(Context context) {
        return Settings.Global.getInt(context.getContentResolver(), Settings.Global.ADB_ENABLED, 0) == 1;
    }

    /** Whether the developer options are on. */
    public static boolean dcc(Context context) {
        return Settings.Global.getInt(context.getContentResolver(), Settings.Global.DEVELOPMENT_SETTINGS_ENABLED, 0) == 1;
    }
}
