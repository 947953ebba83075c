/*
 * Turns a Boolean callback into a Runnable call, ignoring the value.
 */
package app.scaffold.overlay

import media.model.ActionCallback

class RunnableConsumer(
    val action: Runnable,
) : ActionCallback<Boolean> {

    override fun accept(t: Boolean) {
        action.run()
    }
}
