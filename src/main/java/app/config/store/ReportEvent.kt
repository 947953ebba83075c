package app.config.store

/**
 * The answer to the activity report. No field of it is read by the app.
 */
class ReportEvent
