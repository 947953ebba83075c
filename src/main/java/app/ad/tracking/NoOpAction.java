/*
 * Accepts any value, including null, and ignores it.
 */
package app.ad.tracking;

import media.model.ActionCallback;

/**
 * Shared no-op {@link ActionCallback} instance.
 */
public final class NoOpAction implements ActionCallback {

    public static final NoOpAction INSTANCE = new NoOpAction();

    @Override
    public final void accept(Object o) {
    }
}
