package ads.settings

/**
 * The "b" part of the remote config: the scene routes and the times and texts of the popups.
 */
class RemoteConfig {
    val navRoutes: List<RouteRule>? = null

    /** The routes of the battery scene. */
    val leftRoutes: List<RouteRule>? = null

    /** The routes of the app-removal scene. */
    val innerRoutes: List<RouteRule>? = null

    val popupText: String = ""

    val tipText: String = ""

    val headerText: String = ""

    val fallbackTtl: Int? = null

    val navTtl: Int? = null

    val pageTtl: Int? = null

    // The values the debug console lists (ConfigConsoleFragment): the popup delays, counts and texts.
    private val firstDelay: Long = 0L

    private val secondDelay: Long = 0L

    private val thirdDelay: Long = 0L

    val fourthDelay: Long = 0L

    val fifthDelay: Long = 0L

    val sixthDelay: Long = 0L

    val maxTimes: Int = 0

    private val maxCount: Int = 0

    private val maxShows: Int = 0

    private val pathSegments: List<String>? = null

    private val countRules: List<String>? = null

    private val tabs: List<String>? = null

    private val nameRules: List<String>? = null

    private val detailRules: List<String>? = null

    private val indexText: String = ""

    private val splashText: String = ""

    private val limitText: String = ""

    private val refreshText: String = ""

    private val code: String = ""

    private val firstTab: String = ""

    private val secondTab: String = ""

    private val iconText: String = ""

    private val nameText: String = ""

    private val titleText: String = ""

    private val subtitleText: String = ""

    private val tabText: String = ""

    fun getFirstDelay(): Long = firstDelay

    fun getSecondDelay(): Long = secondDelay

    fun getThirdDelay(): Long = thirdDelay

    fun getMaxCount(): Int = maxCount

    fun getMaxShows(): Int = maxShows

    fun getPathSegments(): List<String>? = pathSegments

    fun getCountRules(): List<String>? = countRules

    fun getTabs(): List<String>? = tabs

    fun getNameRules(): List<String>? = nameRules

    fun getDetailRules(): List<String>? = detailRules

    fun getIndexText(): String = indexText

    fun getSplashText(): String = splashText

    fun getLimitText(): String = limitText

    fun getRefreshText(): String = refreshText

    fun getCode(): String = code

    fun getFirstTab(): String = firstTab

    fun getSecondTab(): String = secondTab

    fun getIconText(): String = iconText

    fun getNameText(): String = nameText

    fun getTitleText(): String = titleText

    fun getSubtitleText(): String = subtitleText

    fun getTabText(): String = tabText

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
