package app.ad.action.view

/** 由广告内容建出广告视图，即 AdViewFactory。 */
typealias AdViewCallback = app.ad.factory.AdViewFactory
