package com.tz.gg.zz.citypicker.utils;

/** The status bar height and the screen width in pixels, kept once found (0 until then). */
public class ScreenUtil {

    public static int statusBarHeight;
    public static int screenWidth;
}
