package app.news.web;

import OOOO0O0.o0o000oO.oo000oO.o00OO0O;

import app.base.binding.BaseVmDbActivity;
import app.web.viewer.WebPageActivity;

import o000Oo0O.o0ooO00o.o000oOoo;
import o000Oo0O.oO0OooOO.o0o000oO;

import app.main.ui.page.databinding.NewsBinding;

public final class ProgressVisibilityObserver implements o000oOoo {
    public final WebPageActivity host;

    public ProgressVisibilityObserver(WebPageActivity webPageActivity) {
        this.host = webPageActivity;
    }

    @Override
    public final void onChanged(Object obj) {
        BaseVmDbActivity baseVmDbActivity = this.host;
        Boolean it = (Boolean) obj;
        WebPageActivity.Launcher launcher = WebPageActivity.companion;
        o00OO0O.oOO0oOO0(baseVmDbActivity, o0o000oO.oOOOO00O(new byte[0], 152));
        o00OO0O.o00o000O(it, o0o000oO.oOOOO00O(new byte[0], 8));
        if (it.booleanValue()) {
            ((NewsBinding) baseVmDbActivity.getBinding()).progressBar.setVisibility(0);
        } else {
            ((NewsBinding) baseVmDbActivity.getBinding()).progressBar.setVisibility(8);
        }
    }
}
