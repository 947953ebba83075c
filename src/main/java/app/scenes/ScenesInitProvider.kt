package app.scenes

import android.content.Context
import app.nav.core.CompletionListener
import app.lock.forceshow.util.LockStateRegistry
import com.alibaba.android.arouter.facade.annotation.Route
import com.tz.gg.pipe.kl.KL
import com.tz.scenes.ScenesWatcher

@Route(path = "/kls/kl")
class ScenesInitProvider : KL {
    override fun getConfig(): CompletionListener {
        return LockStateRegistry.watcher.value as ScenesWatcher
    }

    override fun init(context: Context?) {
        context?.applicationContext?.apply {

        }
    }

    override fun isEnabled(): Boolean {
        return LockStateRegistry.enabled
    }

    override fun setEnabled(isEnabled: Boolean) {
    }
}
