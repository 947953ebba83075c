/*
 * Builds HotNewsViewModel with a fresh ConfigHolder for a requested class it is assignable to, and
 * throws IllegalArgumentException for any other class; that check is what makes the unchecked cast
 * hold.
 */
package app.hotnews

import app.news.config.ConfigHolder
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModel
import o000Oo0O.oO0OooOO.o0o000oO

@Suppress("UNCHECKED_CAST")
class HotNewsViewModelFactory : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        if (modelClass.isAssignableFrom(HotNewsViewModel::class.java)) {
            return HotNewsViewModel(
                ConfigHolder()
            ) as T
        } else throw IllegalArgumentException(o0o000oO.oOOOO00O(byteArrayOf(), 129))
    }
}
