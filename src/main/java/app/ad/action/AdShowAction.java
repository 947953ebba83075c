/*
 * A stateless callback that only logs each ad status result it receives. The shared INSTANCE can
 * be reused wherever such a callback is needed.
 */
package app.ad.action;

import ad.model.AdStatusResult;
import app.ad.logging.AdLogger;
import media.model.ActionCallback;
import app.text.bytes.ByteStrings;
import o000Oo0O.oO0OooOO.o0o000oO;

public final class AdShowAction implements ActionCallback {

    public static final AdShowAction INSTANCE = new AdShowAction();

    @Override
    public final void accept(Object o) {
        // Any other argument type throws ClassCastException before logging.
        AdStatusResult it = (AdStatusResult) o;
        AdTagProvider companion = AdTagProvider.INSTANCE;
        AdLogger.log(AdTagProvider.INSTANCE,
                o0o000oO.oOOOO00O(new byte[]{}, 177),
                ByteStrings.decode(new byte[]{}, 78) + it, null, 4, null);
    }
}
