// Stand-in for Baidu mobads' SDK: takes the permissions the app grants the SDK, and keeps none.
package com.baidu.mobads.sdk.api;

public class MobadsPermissionSettings {

    public static void setPermissionReadDeviceID(boolean granted) {}

    public static void setPermissionAppList(boolean granted) {}
}
