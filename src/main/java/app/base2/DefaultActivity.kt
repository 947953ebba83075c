package app.base2

import common.ui.kit.app.base.activity.BaseActivity as BasePageActivity

class DefaultActivity : BasePageActivity()
