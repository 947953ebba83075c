/*
 * Forwards one ad status for one ad id to an AdStatusTracker, removing repeats by status kind.
 * accept checks the status, tracker and id for null and then switches on the status ordinal. Each
 * kind claims its own flag on the tracker with compareAndSet(false, true). It dispatches only when
 * that claim succeeds, so a tracker forwards each kind at most once.
 */
package ad.sdk.session.status;

import kotlin.jvm.internal.Intrinsics;

import com.vellafen.apiimpl.ad.entity.AdStatus;

import media.model.ActionCallback;

import support.text.StringDecoder;

import app.util.text.codec.bytes.ArrayStringDecoder;

/**
 * 处理状态事件
 */
public final class StatusDispatcher implements ActionCallback {

    public final AdStatus status;
    public final AdStatusTracker controller;
    public final String adId;

    /**
     * The flags live on the tracker, not on this object, so separate dispatchers that share one
     * tracker also share the once-only rule.
     */
    public StatusDispatcher(AdStatus status,
                            AdStatusTracker controller,
                            String adId) {
        this.status = status;
        this.controller = controller;
        this.adId = adId;
    }

    @Override
    public final void accept(Object o) {
        AdStatus status = this.status;
        AdStatusTracker controller = this.controller;
        String adId = this.adId;

        Boolean data = (Boolean) o;

        Intrinsics.checkNotNullParameter(status, StringDecoder.decode(new byte[]{}, 233));
        Intrinsics.checkNotNullParameter(controller, ArrayStringDecoder.decode(new byte[]{}, 222));
        Intrinsics.checkNotNullParameter(adId, StringDecoder.decode(new byte[]{}, 67));

        // 每种状态只分发一次，错误状态每次都分发
        switch (status.ordinal()) {
            case 1: {
                if (controller.loadFlag.compareAndSet(false, true)) {
                    controller.dispatch(status, adId);
                }
            }
            return;

            case 2: {
                if (controller.showFlag.compareAndSet(false, true)) {
                    controller.dispatch(status, adId);
                }
            }
            return;

            // Ordinals 3 and 9 share clickFlag: after a dispatch for 3, a later 9 on the same
            // tracker is dropped, and the same holds in reverse.
            case 3:
            case 9: {
                if (controller.clickFlag.compareAndSet(false, true)) {
                    controller.dispatch(status, adId);
                }
            }
            return;

            case 4: {
                if (controller.closeFlag.compareAndSet(false, true)) {
                    controller.dispatch(status, adId);
                }
            }
            return;

            case 5:
            // Ordinals 5 and 10 likewise share rewardFlag, so only the first of the two to arrive
            // is forwarded.
            case 10: {
                if (controller.rewardFlag.compareAndSet(false, true)) {
                    controller.dispatch(status, adId);
                }
            }
            return;


            case 6: {
                // errorFlag is only recorded here and never gates the dispatch, so every repeated
                // error reaches the tracker.
                controller.errorFlag.set(true);
                controller.dispatch(status, adId);
            }
            return;

            case 7: {
                if (controller.skipFlag.compareAndSet(false, true)) {
                    controller.dispatch(status, adId);
                }
            }
            return;

            case 8: {
                if (controller.endFlag.compareAndSet(false, true)) {
                    controller.dispatch(status, adId);
                }
            }
            return;

            case 11: {
                if (controller.muteFlag.compareAndSet(false, true)) {
                    controller.dispatch(status, adId);
                }
            }
            return;

            // Ordinal 0 and any ordinal above 11 are dropped without a dispatch.
            default:
                break;
        }
    }

}
