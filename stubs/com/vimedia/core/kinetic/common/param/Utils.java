// Stand-in for the vimedia SDK core (com.vimedia.core.kinetic.common.param.Utils): device and app facts; what only the SDK's server or native library knows is empty.
package com.vimedia.core.kinetic.common.param;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class Utils {

    public static void setDB(int value) {}

    public static String getBuyChannel() { return ""; }
    public static String getBuyChannel2() { return ""; }
    public static String get_lsn() { return ""; }
    public static String get_c_lsn() { return ""; }
    public static String get_appid() { return ""; }
    public static String get_appkey() { return ""; }
    public static String get_prjid() { return ""; }
    public static String getChannel() { return ""; }
    public static String get_fixImei() { return ""; }
    public static String get_oaid() { return ""; }

    public static String get_package_name() {
        Context context = application();
        return context == null ? "" : context.getPackageName();
    }

    public static String get_appname() {
        Context context = application();
        if (context == null) return "";
        CharSequence label = context.getApplicationInfo().loadLabel(context.getPackageManager());
        return label == null ? "" : label.toString();
    }

    public static String get_app_ver() {
        Context context = application();
        if (context == null) return "";
        try {
            String name = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
            return name == null ? "" : name;
        } catch (Exception e) {
            return "";
        }
    }

    /** 0 without a network, 1 on wifi, 2 on another network. */
    public static int get_net_state() {
        Context context = application();
        if (context == null) return 0;
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        if (info == null || !info.isConnected()) return 0;
        return info.getType() == ConnectivityManager.TYPE_WIFI ? 1 : 2;
    }

    private static Context application() {
        try {
            return (Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
        } catch (Exception e) {
            return null;
        }
    }
}
