/*
 * Routes an ad status result to lifecycle callbacks for one activity. accept casts its argument to
 * AdStatusResult and checks the activity. It then picks a callback from the status enum's ordinal
 * and passes the result's data to it as an AdSlot.
 */
package ad.sdk.init;

import kotlin.jvm.internal.Intrinsics;

import androidx.fragment.app.FragmentActivity;

import media.model.ActionCallback;
import ad.model.AdStatusResult;
import app.ad.slot.AdSlot;
import app.transition.LifecycleCallback;

import app.util.text.codec.bytes.ArrayStringDecoder;

/**
 * 在指定页面中分发广告状态
 */
public final class AdEventDispatcher implements ActionCallback {

    public final LifecycleCallback dispatcher;

    public final FragmentActivity activity;

    public AdEventDispatcher(LifecycleCallback dispatcher,
                             FragmentActivity activity) {
        this.dispatcher = dispatcher;
        this.activity = activity;
    }

    @Override
    public final void accept(Object data) {
        LifecycleCallback dispatcher = this.dispatcher;
        FragmentActivity activity = this.activity;

        AdStatusResult result = (AdStatusResult) data;

        // Throws when this object was built with a null activity, so no callback is ever invoked
        // without one.
        Intrinsics.checkNotNullParameter(activity,
                ArrayStringDecoder.decode(new byte[]{}, 39)
        );

        // Only ordinals 3, 4 and 7 map to onLoad, onShow and onSkip, and every other status is
        // ignored. A null dispatcher drops all three, and data that is not an AdSlot fails the
        // cast.
        switch (result.status.ordinal()) {
            case 3:
                if (dispatcher != null) {
                    dispatcher.onLoad(activity, (AdSlot) result.data);
                }
                break;
            case 4:
                if (dispatcher != null) {
                    dispatcher.onShow(activity, (AdSlot) result.data);
                }
                break;
            case 7:
                if (dispatcher != null) {
                    dispatcher.onSkip(activity, (AdSlot) result.data);
                }
                break;
            default:
                break;
        }
    }

}
