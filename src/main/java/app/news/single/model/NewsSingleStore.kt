/*
 * Exposes an observable list of string pairs and looks up lifecycle callbacks by code through the
 * shared fragment registry.
 */
package app.news.single.model

import app.base.ApiViewModel
import app.fragments.FragmentRegistry
import app.news.config.ConfigModuleInit
import app.transition.LifecycleCallback
import app.transition.StringPair
import common.observe.ObservableValue
import support.strings.StringDecryptorUtil
import media.model.Resource

class NewsSingleStore(
    private val repository: ConfigModuleInit
) : ApiViewModel() {

    val items = ObservableValue<Resource<List<StringPair>>>()

    /**
     * Returns null when the registry has no match for the code.
     */
    fun findItem(code: String): LifecycleCallback? {
        return FragmentRegistry.instance.find(code)
    }

    companion object {
        init {
            StringDecryptorUtil.decrypt(byteArrayOf(), 41)
        }
    }
}
