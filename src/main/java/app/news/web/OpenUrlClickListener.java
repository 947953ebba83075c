/*
 * Click handler that reloads the page in the activity's web view. It takes the view model's
 * current URL, or the activity's page URL when that is null, and passes it with the web view to
 * WebViewModel.loadUrl.
 */
package app.news.web;

import android.view.View;
import android.webkit.WebView;

import kotlin.jvm.internal.Intrinsics;

import app.main.ui.page.databinding.NewsBinding;
import app.text.bytes.ByteStrings;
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
        Intrinsics.checkNotNullParameter(webPageActivity, ByteStrings.decrypt(new byte[0], 99));
        WebViewModel webViewModel = (WebViewModel) webPageActivity.getViewModel();
        WebView webView = ((NewsBinding) webPageActivity.getBinding()).webView;
        // Throws if the binding holds no web view, so loadUrl is never called with a null view.
        Intrinsics.checkNotNullExpressionValue(webView, ByteStrings.decrypt(new byte[0], 24));
        String str = ((WebViewModel) webPageActivity.getViewModel()).getCurrentUrl();
        // A null current URL, for example before any page has been recorded, falls back to the URL
        // the activity was opened with.
        if (str == null) {
            str = webPageActivity.getPageUrl();
        }
        webViewModel.loadUrl(webView, str);
    }
}
