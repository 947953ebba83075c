package app.ui.base

/** A page whose sound can be turned off and on. */
interface MuteAware {
    fun setMuted(muted: Boolean)
}
