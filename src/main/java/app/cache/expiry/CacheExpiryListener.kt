package app.cache.expiry

import androidx.lifecycle.Observer
import app.config.store.ServerConfig
import app.network.model.ApiResponse

object CacheExpiryListener : Observer<Any?> {

    override fun onChanged(value: Any?) {
        val response = value as ApiResponse<*>? ?: return
        // Null data or bConfig leaves the expiry unchanged.
        val remote = (response.data as ServerConfig?)?.bConfig ?: return
        val state = CacheState.instance
        // Configured value is in seconds, defaulting to one day; stored as milliseconds
        CacheState.expiry = (remote.headerText.toLongOrNull() ?: 86_400L) * 1000L
        // Refresh runs after the expiry is stored, so it sees the new value.
        state.refresh()
    }
}
