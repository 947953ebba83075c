package app.hotnews

import app.news.config.ConfigHolder
import o000Oo0O.o0ooO00o.o0o00O0
import o000Oo0O.o0ooO00o.o0o0OOO0
import o000Oo0O.oO0OooOO.o0o000oO

@Suppress("UNCHECKED_CAST")
class HotNewsViewModelFactory : o0o00O0.oo000oO {
    override fun <T : o0o0OOO0?> o00o0o(modelClass: Class<T>): T {
        if (modelClass.isAssignableFrom(HotNewsViewModel::class.java)) {
            return HotNewsViewModel(
                ConfigHolder()
            ) as T
        } else throw IllegalArgumentException(o0o000oO.oOOOO00O(byteArrayOf(), 129))
    }
}
