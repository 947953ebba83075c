package app.network.model

/**
 * One entry of the app-versions answer. No field of it is read by the app.
 */
class ProxyTask
