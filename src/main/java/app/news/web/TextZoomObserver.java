/*
 * Observes TextScaleEvent values and sets the web view's text zoom from the app's font size
 * setting. The event itself is only cast, never read; each change reads the current level from
 * FontSizeConfig and maps it to a percentage for WebSettings.setTextZoom. Level 1 maps to 120 and
 * level 2 to 140, and every other level keeps the default of 100.
 */
package app.news.web;

import kotlin.jvm.internal.Intrinsics;

import android.webkit.WebSettings;
import android.webkit.WebView;

import app.base.binding.BaseVmDbActivity;
import app.nav.core.support.textscale.TextScaleEvent;
import app.main.ui.page.databinding.NewsBinding;
import app.text.bytes.ByteStrings;
import app.web.viewer.WebPageActivity;

import java.util.Objects;

import androidx.lifecycle.Observer;
import o000Oo0O.oO0OooOO.o0o000oO;
import core.settings.display.font.FontSizeConfig;

public final class TextZoomObserver implements Observer {
    public final WebPageActivity host;

    public TextZoomObserver(WebPageActivity webPageActivity) {
        this.host = webPageActivity;
    }

    @Override
    public final void onChanged(Object obj) {
        BaseVmDbActivity baseVmDbActivity = this.host;
        TextScaleEvent item = (TextScaleEvent) obj;
        WebPageActivity.Launcher launcher = WebPageActivity.companion;
        Intrinsics.checkNotNullParameter(baseVmDbActivity, o0o000oO.oOOOO00O(new byte[0], 63));
        FontSizeConfig config = FontSizeConfig.getInstance();
        // Default zoom of 100 percent, used for any level other than 1 or 2, such as 0, 3 or a
        // negative value.
        int i = 100;
        // The level is read fresh on every event, so the zoom follows whatever FontSizeConfig
        // holds at that moment, not what the event carries.
        int textSizeLevel = FontSizeConfig.getInstance().getFontSize();
        WebViewModel webViewModel = (WebViewModel) baseVmDbActivity.getViewModel();
        WebView webView = ((NewsBinding) baseVmDbActivity.getBinding()).webView;
        Intrinsics.checkNotNullExpressionValue(webView, ByteStrings.decrypt(new byte[0], 120));
        // Throws NullPointerException if the activity has no view model, even though the zoom
        // itself only needs the web view.
        Objects.requireNonNull(webViewModel);
        Intrinsics.checkNotNullParameter(webView, ByteStrings.decrypt(new byte[0], 31));
        WebSettings settings = webView.getSettings();
        Intrinsics.checkNotNullExpressionValue(settings, o0o000oO.oOOOO00O(new byte[0], 86));
        // Level 2 gives 140, so text shows at 140 percent of normal size; level 1 takes the else
        // branch below and gives 120.
        if (textSizeLevel != 1) {
            if (textSizeLevel == 2) {
                i = 140;
            }
        } else {
            i = 120;
        }
        settings.setTextZoom(i);
    }
}
