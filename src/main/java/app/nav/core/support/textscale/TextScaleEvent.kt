package app.nav.core.support.textscale

/** The text scale changed to [scale]. */
class TextScaleEvent(val scale: Float)
