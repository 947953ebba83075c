/*
 * Builds NewsSingleStore, with a new ConfigModuleInit, for any requested class that
 * NewsSingleStore can be assigned to. Any other class throws IllegalArgumentException.
 */
package app.news.single.model

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.news.config.ConfigModuleInit
import o000Oo0O.oO0OooOO.o0o000oO

class ViewModelFactory : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        if (modelClass.isAssignableFrom(NewsSingleStore::class.java)) {
            @Suppress("UNCHECKED_CAST")
            return NewsSingleStore(ConfigModuleInit()) as T
        }
        throw IllegalArgumentException(o0o000oO.oOOOO00O(byteArrayOf(), 115))
    }
}
