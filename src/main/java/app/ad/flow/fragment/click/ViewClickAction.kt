package app.ad.flow.fragment.click

import android.view.View

/**
 * Fragment中按钮点击事件处理包装类
 *
 * @property fragment 持有该点击事件的Fragment实例
 */
internal class ViewClickAction(
    private val fragment: PlaqueAdFragment
) : (View) -> Unit {

    /**
     * 处理按钮点击事件
     *
     * 当用户点击按钮时，调用Fragment的关闭方法来关闭当前页面
     *
     * @param p1 点击的View对象
     */
    override fun invoke(p1: View) {
        fragment.closeFragment()
    }
}
