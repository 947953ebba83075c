package app.storage2

import com.tencent.mmkv.MMKV

/**
 * Key-Value存储
 * 基于MMKV的键值对存储
 */
class KvStore private constructor() {
    
    // MMKV 默认实例
    val store: MMKV = MMKV.defaultMMKV()
    
    // 单例模式
    companion object {
        @get:JvmName("lazyInstance")
        private val instance by lazy { KvStore() }
        
        fun getInstance(): KvStore {
            return instance
        }

        // The store the frequency caps keep their counts in.
        fun of(name: String): MMKV = instance.store
    }

}
