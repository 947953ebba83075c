package app.lib.common.core.ui.marquee

/** A message of a marquee that gives the text it shows. */
interface MarqueeItem {
    fun getText(): CharSequence
}
