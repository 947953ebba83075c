package app.base.framework.core.ui.data

import androidx.lifecycle.MutableLiveData

/** Live data holding a [Resource]. */
class ResourceLiveData<T> : MutableLiveData<Resource<T>>()
