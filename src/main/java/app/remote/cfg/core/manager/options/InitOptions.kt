package app.remote.cfg.core.manager.options

/** How the SDK config starts: debug, log, test and strict modes. */
class InitOptions {
    var enableDebug = false
    var enableLog = false
    var enableTest = false
    var enableStrict = false
}
