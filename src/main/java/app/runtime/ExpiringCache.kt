package app.runtime

/**
 * 可自动过期的缓存值容器
 *
 * @param expiresInMillis 过期时间(毫秒)，如果小于等于0则不自动过期
 */
open class ExpiringCache<T>(expiresInMillis: Long) {
    /**
     * Zero or negative input becomes 0, which means the value never expires.
     */
    var timeoutMillis: Long = if (expiresInMillis <= 0) 0 else expiresInMillis
    var timestamp: Long = 0

    /** The time the value was last set; setting it restarts the timeout from then. */
    var time: Long
        get() = timestamp
        set(value) {
            timestamp = value
        }
    var value: T? = null
        get() {
            // The abs also expires the value if the clock moves back by more than the timeout.
            if (timeoutMillis != 0L && Math.abs(System.currentTimeMillis() - timestamp) > timeoutMillis) {
                field = null
                return null
            }
            return field
        }
        set(value) {
            field = value
            // Every set, including null, restarts the timeout.
            timestamp = System.currentTimeMillis()
        }

    fun get(): T? = value
}
