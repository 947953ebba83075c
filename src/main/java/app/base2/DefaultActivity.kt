package app.base2

import common.page.base.BasePageActivity

class DefaultActivity : BasePageActivity()
