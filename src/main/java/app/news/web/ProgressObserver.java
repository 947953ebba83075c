package app.news.web;

import android.widget.ProgressBar;

import OOOO0O0.o0o000oO.oo000oO.o00OO0O;

import app.base.binding.BaseVmDbActivity;
import app.main.ui.page.databinding.NewsBinding;
import app.strings.codec.bytes.decode.ByteStrings;
import app.web.viewer.WebPageActivity;

import o000Oo0O.o0ooO00o.o000oOoo;
import o000Oo0O.oO0OooOO.o0o000oO;

public final class ProgressObserver implements o000oOoo {
    public final WebPageActivity host;

    public ProgressObserver(WebPageActivity webPageActivity) {
        this.host = webPageActivity;
    }

    @Override
    public final void onChanged(Object obj) {
        BaseVmDbActivity baseVmDbActivity = this.host;
        Integer it = (Integer) obj;
        WebPageActivity.Launcher launcher = WebPageActivity.companion;
        o00OO0O.oOO0oOO0(baseVmDbActivity, o0o000oO.oOOOO00O(new byte[0], 27));
        ProgressBar progressBar = ((NewsBinding) baseVmDbActivity.getBinding()).progressBar;
        o00OO0O.o00o000O(it, ByteStrings.decrypt(new byte[0], 60));
        progressBar.setProgress(it.intValue());
    }
}
