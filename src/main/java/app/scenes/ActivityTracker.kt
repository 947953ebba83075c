package app.scenes

import android.app.Activity
import android.app.Application
import android.os.Build
import android.os.Bundle
import android.view.WindowManager
import app.about.util.AppLog
import app.about.util.KeyguardChecker
import app.ads.guard.AdsGuard
import app.lock.forceshow.util.SdkFlagReader
import app.util.text.codec.bytes.ArrayStringDecoder
import support.text.StringDecoder
import app.scene.container.DurationReportingActivity
import ui.fragment.VisibleFragment
import java.util.Date

class ActivityTracker : Application.ActivityLifecycleCallbacks {
    companion object {
        // 类加载时解码字符串，结果未使用
        init {
            ArrayStringDecoder.decode(byteArrayOf(), 35)
        }
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        if (activity is DurationReportingActivity) AdsGuard.getInstance().lastShowTime.set(Date().time)
        else if (activity is VisibleFragment) AdsGuard.getInstance().lastClickTime.set(Date().time)
        AppLog.logError(
            StringDecoder.decode(
                byteArrayOf(
            ), 201
            ), ArrayStringDecoder.decode(
                byteArrayOf(
            ), 189
            ) + activity + ArrayStringDecoder.decode(
                byteArrayOf(
            ), 202
            ) + KeyguardChecker.isDeviceLocked(activity) + " " + SdkFlagReader.isFlagSet()
        )
        // 锁屏状态下，设置Activity在锁屏上同样可以显示
        if (KeyguardChecker.isDeviceLocked(activity) && SdkFlagReader.isFlagSet()) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1) activity.setShowWhenLocked(true)
            activity.window?.addFlags(WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED)
        }
    }

    override fun onActivityDestroyed(activity: Activity) {
        if (activity is DurationReportingActivity) AdsGuard.getInstance().lastShowTime.set(0)
        else if (activity is VisibleFragment) AdsGuard.getInstance().lastClickTime.set(0)
    }

    override fun onActivityPaused(activity: Activity) {
    }

    override fun onActivityStarted(activity: Activity) {
    }

    override fun onActivityStopped(activity: Activity) {
    }

    override fun onActivityResumed(activity: Activity) {
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
    }
}
