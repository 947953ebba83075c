// Stand-in for Baidu mobads' SDK: keeps the permissions the app grants the SDK.
package com.baidu.mobads.sdk.api;

public class MobadsPermissionSettings {
    private static boolean readDeviceId;
    private static boolean appList;

    public static void setPermissionReadDeviceID(boolean granted) { readDeviceId = granted; }

    public static void setPermissionAppList(boolean granted) { appList = granted; }

    public static boolean getPermissionReadDeviceID() { return readDeviceId; }

    public static boolean getPermissionAppList() { return appList; }
}
