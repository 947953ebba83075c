package app.ui.base

/** An activity that shows a progress view while a scene's ad loads; a click on the ad hides it. */
interface SupportedActivity {
    fun setProgressVisible(visible: Boolean)
}
