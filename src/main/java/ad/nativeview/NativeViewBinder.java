/*
 * Binds a native ad's data to its host view: accept takes the container and a list of clickable
 * views and hands both to the captured NativeData through oOO0oOO0, with layout params for the ad
 * view.
 */
package ad.nativeview;

import kotlin.jvm.internal.Intrinsics;

import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.vimedia.ad.nat.NativeData;

import java.util.List;

import media.model.BiActionCallback;

import app.util.text.codec.bytes.ArrayStringDecoder;

/**
 * 注册容器和广告数据
 */
public final class NativeViewBinder implements BiActionCallback {

    public final NativeData nativeData;

    public NativeViewBinder(NativeData nativeData) {
        this.nativeData = nativeData;
    }

    @Override
    public final void accept(Object o, Object o2) {
        NativeData nativeData = this.nativeData;
        ViewGroup container = (ViewGroup) o;
        List clickable = (List) o2;
        int state = NativeAdSupport.state;

        Intrinsics.checkNotNullParameter(nativeData,
                ArrayStringDecoder.decode(new byte[]{}, 175)
        );

        // Both -1 values are MATCH_PARENT, so the ad view fills the container in width and height.
        nativeData.oOO0oOO0(container, clickable, new FrameLayout.LayoutParams(-1, -1));
    }

}
