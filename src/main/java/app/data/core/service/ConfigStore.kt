package app.data.core.service

/**
 * The news partners' fixed settings that [app.ads.launch.AdConfigObserver] copies into each news
 * config: the 360 news service's address ([sessionKey]), the key of the ByteDance content config
 * ([key]), its region, the partner id ([name]) and the rating. The first commit holds none of
 * their values, so they stay empty until set, and the news sources that need them report that
 * they are not configured.
 */
object ConfigStore {
    var sessionKey: String = ""
    var key: String = ""
    var region: String = ""
    var name: String = ""
    var rating: String = ""
}
