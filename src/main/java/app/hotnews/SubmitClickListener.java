/*
 * Click handler that takes the typed text, stores it as the hot widget's message, refreshes the
 * widget and closes the screen, without calling submitSearch.
 */
package app.hotnews;

import android.view.View;

import com.vellafen.apiimpl.news.appwidget.hot.HotWidgetProvider;
import com.vellafen.apiimpl.news.ui.hot.HotInputActivity;

import app.widget.hot.HotWidgetUpdater;
import app.main.news.impl.databinding.HotInputBinding;

public final class SubmitClickListener implements View.OnClickListener {
    public final HotInputActivity activity;

    public SubmitClickListener(HotInputActivity activity) {
        this.activity = activity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        String str = ((HotInputBinding) this.activity.getBinding()).searchInput.getText().toString();
        // The message is set before update() is called, so the widget refresh runs after the new
        // text is in place.
        HotWidgetProvider.StateHolder.setMessage(str);
        HotWidgetUpdater.INSTANCE.update();
        this.activity.finish();
    }
}
