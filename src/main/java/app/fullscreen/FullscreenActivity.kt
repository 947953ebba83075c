/*
 * Shows the ContainerActivity page, reached through an ARouter path, with the system bars hidden
 * and the layout drawn under them. Only the window setup hook is changed.
 */
package app.fullscreen

import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.WindowManager

import com.alibaba.android.arouter.facade.annotation.Route

import app.container.ContainerActivity

@Route(path = "/open/activity/container_full")
class FullscreenActivity : ContainerActivity() {
    override fun initWindow(savedInstanceState: Bundle?) {
        // 设置全屏模式（隐藏系统UI）
        val window = window
        // Swiping reveals the bars briefly, and sticky immersive mode hides them again.
        window.decorView.systemUiVisibility = (
            View.SYSTEM_UI_FLAG_FULLSCREEN
            or View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
            or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
            or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
            or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
        )

        // 支持刘海屏
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            // From API 28, content may also fill the cutout area on short edges.
            val lp = window.attributes
            lp.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES
            window.setAttributes(lp)
        }
    }
}
