package base.ui

/**
 * Marks the app's own pages over which the battery tracker may show its dialog ad when the app
 * comes back from the background.
 */
interface DialogAdPage
