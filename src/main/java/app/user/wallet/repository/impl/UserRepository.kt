package app.user.wallet.repository.impl

import androidx.lifecycle.MutableLiveData
import app.user.wallet.repository.impl.entity.UserInfo
import media.model.Resource

/**
 * The user's state as last loaded; empty until a load puts one there.
 */
class UserRepository private constructor() {

    val userState = MutableLiveData<Resource<UserInfo>>()

    companion object {
        private val holder by lazy { UserRepository() }

        @JvmStatic
        fun getInstance(): UserRepository = holder
    }
}
