/*
 * Runnable that focuses the search field of the hot-input screen and asks the input method manager
 * to show the soft keyboard for it.
 */
package app.hotnews;

import android.os.Handler;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.vellafen.apiimpl.news.ui.hot.HotInputActivity;

import app.activity.tracker.storage.SoftInputToggleReceiver;
import app.activity.tracker.storage.AppHolder;
import app.main.news.impl.databinding.HotInputBinding;
import app.util.text.codec.bytes.ArrayStringDecoder;
import support.text.StringDecoder;

public final class SoftInputShower implements Runnable {
    public final HotInputActivity activity;

    public SoftInputShower(HotInputActivity activity) {
        this.activity = activity;
    }

    @Override // java.lang.Runnable
    public final void run() {
        View input = ((HotInputBinding) this.activity.getBinding()).searchInput;
        View target = input;
        Object systemService = AppHolder.getApplication().getSystemService(ArrayStringDecoder.decode(new byte[0], 114));
        // A missing service fails fast here with a NullPointerException.
        if (systemService == null) {
            throw new NullPointerException(StringDecoder.decode(new byte[0], 179));
        }
        InputMethodManager ime = (InputMethodManager) systemService;
        // The field is made focusable in both modes first, because requestFocus does nothing on a
        // view that cannot take focus.
        target.setFocusable(true);
        target.setFocusableInTouchMode(true);
        target.requestFocus();
        // The result receiver gets a new Handler, which binds to the looper of the thread running
        // this Runnable.
        ime.showSoftInput(target, 0, new SoftInputToggleReceiver(new Handler()));
        ime.toggleSoftInput(2, 1);
    }
}
