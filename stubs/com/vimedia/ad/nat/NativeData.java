// Stand-in for the vimedia ad SDK (com.vimedia.ad.nat.NativeData): the native content of a placeholder ad; its media view is a plain coloured block.
package com.vimedia.ad.nat;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.vimedia.ad.common.ADParam;

import java.util.List;

public class NativeData {
    public List<String> mImageList;
    public String mIconUrl;
    public Bitmap mLogoBitmap;
    public String renderType;

    private final ADParam param;
    private View mediaView;

    public NativeData(ADParam param) {
        this.param = param;
    }

    /** Title. */
    public String o00o000O() {
        return param.getPositionName();
    }

    /** Description. */
    public String oo000oO() {
        return param.getType();
    }

    /** Text of the action button; none given. */
    public String o00o0o() {
        return null;
    }

    /** The media view: a plain block standing where the ad's picture or video would be. */
    public View o0000O00() {
        if (mediaView == null) {
            Context context = currentApplication();
            if (context == null) return null;
            View view = new View(context);
            view.setBackgroundColor(Color.rgb(0x8E, 0xC5, 0xE8));
            view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            mediaView = view;
        }
        return mediaView;
    }

    /** Registers the ad's container and clickable views: a tap on one of them counts as a click. */
    public void oOO0oOO0(ViewGroup container, List<View> clickable, FrameLayout.LayoutParams layoutParams) {
        if (clickable != null) {
            for (View view : clickable) {
                if (view != null) view.setOnClickListener(v -> param.onClicked());
            }
        }
    }

    private static Context currentApplication() {
        try {
            return (Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
        } catch (Exception e) {
            return null;
        }
    }
}
