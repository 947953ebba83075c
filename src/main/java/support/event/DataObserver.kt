package support.event

import androidx.lifecycle.Observer

/** An observer of any value, for callers that take the value as it comes. */
typealias DataObserver = Observer<Any>
