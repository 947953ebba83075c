/*
 * Declares an activity that inherits BaseActivity unchanged, adding no behavior.
 */
package app.base2

import common.ui.kit.app.base.activity.BaseActivity

class DefaultActivity : BaseActivity()
