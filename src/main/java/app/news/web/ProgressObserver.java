/*
 * Observes an Integer LiveData and copies each value into the web page's progress bar. The value
 * is passed straight to setProgress, which ProgressBar clamps to its min and max, so 150 with a
 * max of 100 shows as full.
 */
package app.news.web;

import android.widget.ProgressBar;

import kotlin.jvm.internal.Intrinsics;

import app.base.binding.BaseVmDbActivity;
import app.main.ui.page.databinding.NewsBinding;
import app.text.bytes.ByteStrings;
import app.web.viewer.WebPageActivity;

import androidx.lifecycle.Observer;
import o000Oo0O.oO0OooOO.o0o000oO;

public final class ProgressObserver implements Observer {
    public final WebPageActivity host;

    public ProgressObserver(WebPageActivity webPageActivity) {
        this.host = webPageActivity;
    }

    @Override
    public final void onChanged(Object obj) {
        BaseVmDbActivity baseVmDbActivity = this.host;
        Integer it = (Integer) obj;
        WebPageActivity.Launcher launcher = WebPageActivity.companion;
        Intrinsics.checkNotNullParameter(baseVmDbActivity, o0o000oO.oOOOO00O(new byte[0], 27));
        ProgressBar progressBar = ((NewsBinding) baseVmDbActivity.getBinding()).progressBar;
        // A null progress value throws here before the bar is updated, so unboxing on the next
        // line cannot fail.
        Intrinsics.checkNotNullExpressionValue(it, ByteStrings.decrypt(new byte[0], 60));
        progressBar.setProgress(it.intValue());
    }
}
