/*
 * Receives named reports and named events carrying string key-value parameters.
 */
package app.nav.core

interface AnalyticsSink {
    fun report(reportName: String)
    fun reportEvent(eventName: String, params: Map<String, String>)
}
