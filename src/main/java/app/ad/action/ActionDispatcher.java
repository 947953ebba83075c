/*
 * Fans one ad status result out to several receivers: the wrapped delegate gets it first, then
 * each action listener held by the shared AdResultListeners instance, in that collection's
 * iteration order.
 */
package app.ad.action;

import java.util.Iterator;

import app.ad.slot.AdSlot;
import ad.model.AdStatusResult;
import media.model.ActionCallback;
import core.AdResultListeners;

public final class ActionDispatcher implements ActionCallback {

    public final ActionCallback delegate;

    public ActionDispatcher(ActionCallback delegate) {
        this.delegate = delegate;
    }

    @Override
    public final void accept(Object o) {
        ActionCallback actionCallback = this.delegate;
        // An argument that is not an AdStatusResult throws ClassCastException here, before the
        // delegate or any listener runs.
        AdStatusResult state = (AdStatusResult) o;
        actionCallback.accept(state);
        // Every registered listener receives the same result after the delegate.
        Iterator<ActionCallback<AdStatusResult<AdSlot>>> it = AdResultListeners.getInstance().actionListeners
                .iterator();
        while (it.hasNext()) {
            it.next().accept(state);
        }
    }
}
