package app.ads.remote

/** What the ad guard's report holds besides the check results. */
object ReportOptions {
    /** Whether the device id goes with the report. */
    @JvmField
    var includeDeviceId: Boolean = true
}
