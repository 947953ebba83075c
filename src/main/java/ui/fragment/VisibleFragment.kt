package ui.fragment

/**
 * Marks a page that opens after an ad was clicked; the scenes' activity tracker keeps the time it is shown.
 */
interface VisibleFragment
