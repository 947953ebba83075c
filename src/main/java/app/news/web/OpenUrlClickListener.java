package app.news.web;

import android.view.View;
import android.webkit.WebView;

import OOOO0O0.o0o000oO.oo000oO.o00OO0O;

import app.main.ui.page.databinding.NewsBinding;
import app.strings.codec.bytes.decode.ByteStrings;
import app.web.viewer.WebPageActivity;

public final class OpenUrlClickListener implements View.OnClickListener {
    public final WebPageActivity host;

    public OpenUrlClickListener(WebPageActivity webPageActivity) {
        this.host = webPageActivity;
    }

    @Override
    public final void onClick(View view) {
        WebPageActivity webPageActivity = this.host;
        WebPageActivity.Launcher launcher = WebPageActivity.companion;
        o00OO0O.oOO0oOO0(webPageActivity, ByteStrings.decrypt(new byte[0], 99));
        WebViewModel webViewModel = (WebViewModel) webPageActivity.getViewModel();
        WebView webView = ((NewsBinding) webPageActivity.getBinding()).webView;
        o00OO0O.o00o000O(webView, ByteStrings.decrypt(new byte[0], 24));
        String str = ((WebViewModel) webPageActivity.getViewModel()).currentUrl;
        if (str == null) {
            str = webPageActivity.pageUrl;
        }
        webViewModel.loadUrl(webView, str);
    }
}
