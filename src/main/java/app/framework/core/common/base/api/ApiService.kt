package app.framework.core.common.base.api

import androidx.lifecycle.LifecycleOwner

/** The framework's API service, bound to the lifecycle of the page that uses it. */
class ApiService(val owner: LifecycleOwner)
