package app.sdk.ads.manager.api.options

import app.ad.slot.AdSlot
import media.model.ActionCallback

/** Options of an ad request: given the slot the request made, before it loads, to set it up. */
interface AdOptions : ActionCallback<AdSlot?>
