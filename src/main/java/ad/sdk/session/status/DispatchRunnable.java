/*
 * Defers a callback: run checks that the held ActionCallback is not null and then calls accept
 * with Boolean.TRUE, so the callback's work happens on whichever thread runs this.
 */
package ad.sdk.session.status;

import kotlin.jvm.internal.Intrinsics;

import media.model.ActionCallback;

import support.text.StringDecoder;

public final class DispatchRunnable implements Runnable {

    public final ActionCallback callback;

    public DispatchRunnable(ActionCallback callback) {
        this.callback = callback;
    }

    @Override
    public final void run() {
        ActionCallback callback = this.callback;

        Intrinsics.checkNotNullParameter(callback,
                StringDecoder.decode(new byte[]{}, 162)
        );

        callback.accept(Boolean.TRUE);
    }

}
