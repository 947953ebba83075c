package common.ui.options

import app.ad.slot.AdSlot
import app.sdk.ads.manager.api.options.AdOptions

/** The default options of a shown ad: the slot stays as the request made it. */
class ShowOptions : AdOptions {
    override fun accept(slot: AdSlot?) {
    }
}
