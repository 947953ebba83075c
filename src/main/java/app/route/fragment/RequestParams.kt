package app.route.fragment

import ads.settings.TabSettings
import app.base.BaseActivity as RequestConfig

class RequestParams(val requestConfig: RequestConfig, val options: TabSettings.TabEntry?)
