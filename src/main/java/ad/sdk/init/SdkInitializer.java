/*
 * Receives the content SDK's init result: onInitComplete logs the outcome and then posts the
 * success flag to DpSdkLauncher.initState.
 */
package ad.sdk.init;

import kotlin.jvm.internal.Intrinsics;

import app.logging.Logger;
import app.fragments.DefaultLogger;

import com.bytedance.sdk.dp.DPSdkConfig;

import support.text.StringDecoder;

import app.util.text.codec.bytes.ArrayStringDecoder;

/**
 * 初始化结果监听
 */
public final class SdkInitializer implements DPSdkConfig.InitListener {

    /**
     * Shared single instance; the listener holds no state, so one object can serve every init
     * call.
     */
    public static final SdkInitializer INSTANCE = new SdkInitializer();

    @Override
    public final void onInitComplete(boolean success) {
        // 初始化结果回写
        DpSdkLauncher launcher = DpSdkLauncher.NONE;
        DefaultLogger.instance.info(
                ArrayStringDecoder.decode(new byte[]{}, 138),
                Intrinsics.stringPlus(StringDecoder.decode(new byte[]{}, 134), success),
                null);

        DpSdkLauncher.initState.post(success);
    }
}
