package app.scaffold.host

/** An activity that hosts an overlay ad page and can turn off handing its result back. */
interface OverlayHost {
    fun setResultEnabled(enabled: Boolean)
}
