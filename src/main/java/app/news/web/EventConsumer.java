/*
 * ActionCallback that casts its argument to AdStatusResult and reads WebViewModel.DEFAULT_FLAG,
 * with no other effect.
 */
package app.news.web;

import ad.model.AdStatusResult;
import media.model.ActionCallback;

public final class EventConsumer implements ActionCallback {
    public static final EventConsumer INSTANCE = new EventConsumer();

    @Override
    public final void accept(Object obj) {
        AdStatusResult adStatusResult = (AdStatusResult) obj;
        int i = WebViewModel.DEFAULT_FLAG;
    }
}
