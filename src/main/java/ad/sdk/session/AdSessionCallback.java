/*
 * Adapts a two-argument callback to an AdSession: accept casts its arguments to an AdStatus and an
 * id string, checks the session and both values for null, then forwards them to onStatusChanged.
 */
package ad.sdk.session;

import kotlin.jvm.internal.Intrinsics;

import com.vellafen.apiimpl.ad.AdSession;
import com.vellafen.apiimpl.ad.entity.AdStatus;

import media.model.BiActionCallback;

import support.text.StringDecoder;

import app.util.text.codec.bytes.ArrayStringDecoder;

/**
 * SDK 会话回调
 */
public final class AdSessionCallback implements BiActionCallback {

    public final AdSession session;

    public AdSessionCallback(AdSession session) {
        this.session = session;
    }

    @Override
    public final void accept(Object o, Object o2) {
        AdSession session = this.session;

        AdStatus status = (AdStatus) o;
        String pid = (String) o2;

        Intrinsics.checkNotNullParameter(session,
                StringDecoder.decode(new byte[]{}, 77)
        );

        // Arguments of the wrong type already fail at the casts above; a null status or id throws
        // here, so onStatusChanged never receives null.
        Intrinsics.checkNotNullExpressionValue(status,
                StringDecoder.decode(new byte[]{}, 166)
        );

        Intrinsics.checkNotNullExpressionValue(pid,
                ArrayStringDecoder.decode(new byte[]{}, 179)
        );

        // AdStatus 状态发生改变
        session.onStatusChanged(status, pid);
    }


}
