package app.phrase

import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import app.base.ui.page.common.activity.BaseActivity
import app.text.bytes.ByteStrings
import com.alibaba.android.arouter.facade.annotation.Route
import com.android.xpictsouf.tbctssquare.R

@Route(path = "/phrase/main")
class PhraseMainActivity: BaseActivity() {
    override fun onCreate() {
        oOO0oOO0.o0o0OO.o00o0o.o00o0o.oo000oO.o00o0o.oo000oO().o00o000O(this)
        window.statusBarColor = ContextCompat.getColor(this, R.color.pje)
        val fragment = (oOO0oOO0.o0o0OO.o00o0o.o00o0o.oo000oO.o00o0o.oo000oO()
            .o00o0o(ByteStrings.decode(byteArrayOf(), 39)).navigation()) as Fragment
        o000Oo0O.oo0o0ooo.o0000O00.o00o0o(supportFragmentManager).apply {
            ooOO0OoO(android.R.id.content, fragment, fragment.javaClass.simpleName)
        }.oOO0oOO0()
    }
}
