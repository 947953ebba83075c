package ad.sdk.init

import android.content.Context
import app.transition.LifecycleCallback
import app.transition.SessionInfo
import app.transition.SharedViews
import app.transition.StringPair
import media.model.ActionCallback

// The content loader fills a news item through Java-style accessors and reports a shown item as
// its start; these give them onto the item's properties and the listener's display event.

fun SessionInfo.setLabel(value: String?) { label = value }
fun SessionInfo.setIcon(value: String?) { icon = value }
fun SessionInfo.setTitle(value: String?) { title = value }
fun SessionInfo.setDescription(value: String?) { description = value }
fun SessionInfo.setFooter(value: String?) { footer = value }
fun SessionInfo.setEnabled(value: Boolean) { enabled = value }
fun SessionInfo.setLink(value: String?) { link = value }
fun SessionInfo.setSubtitle(value: String?) { subtitle = value }
fun SessionInfo.setSummary(value: String?) { summary = value }
fun SessionInfo.setPair(value: StringPair?) { pair = value }
fun SessionInfo.setType(value: Int) { type = value }
fun SessionInfo.getType(): Int = type
fun SessionInfo.setItems(value: List<String>?) { items = value }
@Suppress("UNCHECKED_CAST")
fun SessionInfo.setCallback(value: ActionCallback<*>?) { callback = value as ActionCallback<SharedViews>? }

/** The item [item] was shown: the listener's display event. */
fun LifecycleCallback.onStart(context: Context, item: SessionInfo) = onDisplay(context, item)
