package app.route.fragment

import ads.settings.TabSettings
import app.core.arch.base.RequestConfig

class RequestParams(val requestConfig: RequestConfig, val options: TabSettings.TabEntry?)
