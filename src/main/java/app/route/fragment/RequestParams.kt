/*
 * Pairs an activity with an optional tab entry for VideoRequestMapper.
 */
package app.route.fragment

import ads.settings.TabSettings
import app.base.BaseActivity

class RequestParams(val requestConfig: BaseActivity, val options: TabSettings.TabEntry?)
