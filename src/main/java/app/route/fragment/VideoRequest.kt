package app.route.fragment

/** The KuaiShou video step of the route tab, as the tab container names it. */
typealias VideoRequest = VideoRequestMapper<Any, Any>
