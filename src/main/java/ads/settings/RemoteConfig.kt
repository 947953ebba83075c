package ads.settings

/**
 * The "b" part of the remote config: the scene routes and the times and texts of the popups.
 */
class RemoteConfig {
    val navRoutes: List<RouteRule>? = null

    val popupText: String = ""

    val tipText: String = ""

    val headerText: String = ""

    val fallbackTtl: Int? = null

    val navTtl: Int? = null

    val pageTtl: Int? = null

    /** One route of a scene: its name picks the flow handler, its path segments the pages and ads. */
    class RouteRule {
        var routeName: String = ""

        val pathSegments: List<String>? = null

        /** The ad position of the route's ad page. */
        val slot: String = ""

        /** Whether the route's page opens on a click. */
        val enabled: Boolean = false
    }
}
