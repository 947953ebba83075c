package app.feed.holder

import androidx.lifecycle.MutableLiveData
import media.model.Resource

/** The share data of the page being shared, as a [Resource] whose data is a share data. */
class ShareModelHolder private constructor() : MutableLiveData<Resource<Any>>() {

    companion object {
        @JvmStatic
        val instance: ShareModelHolder by lazy { ShareModelHolder() }
    }
}
