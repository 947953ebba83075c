/*
 * Binds an IBasicCPUData feed item to its views so the item can take interaction. accept receives
 * a SharedViews holder and checks that the item and session info are present. It reads the root
 * view, the source and target view lists and the transition name. It then registers these views
 * with the item, together with a new status callback built from the view's context, the transition
 * name and the session info.
 */
package ad.sdk.init;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.view.View;

import com.baidu.mobads.sdk.api.IBasicCPUData;

import app.transition.SessionInfo;
import app.transition.SharedViews;

import java.util.List;

import media.model.ActionCallback;

import support.text.StringDecoder;

import app.util.text.codec.bytes.ArrayStringDecoder;

/**
 * 信息流数据与视图绑定
 */
public final class CpuViewBinder implements ActionCallback {

    public final IBasicCPUData cpuData;
    public final SessionInfo listener;

    public CpuViewBinder(IBasicCPUData cpuData,
                         SessionInfo listener) {
        this.cpuData = cpuData;
        this.listener = listener;
    }

    @Override
    public final void accept(Object t) {
        IBasicCPUData cpuData = this.cpuData;
        SessionInfo listener = this.listener;
        SharedViews shared = (SharedViews) t;

        Intrinsics.checkNotNullParameter(cpuData,
                ArrayStringDecoder.decode(new byte[]{}, 215)
        );
        Intrinsics.checkNotNullParameter(listener,
                StringDecoder.decode(new byte[]{}, 254)
        );

        View view = shared.getView();
        List<View> sourceViews = shared.getSourceViews();
        List<View> targetViews = shared.getTargetViews();
        Context context = view.getContext();
        // Throws if the view has no context, so the status callback is always built with one.
        Intrinsics.checkNotNullExpressionValue(context,
                ArrayStringDecoder.decode(new byte[]{}, 195)
        );
        String transitionName = shared.getTransitionName();

        // 对数据对象绑定视图对象
        cpuData.registerViewForInteraction(view,
                sourceViews,
                targetViews,
                new CpuAdCallbacks.CpuStatusCallback(
                        context,
                        transitionName,
                        listener
                )
        );
    }

}
