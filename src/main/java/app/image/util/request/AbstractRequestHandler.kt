/*
 * Handlers report whether they accept a media section and start asynchronous handling through a
 * callback.
 */
package app.image.util.request

import media.model.MediaSection
import media.model.ActionCallback

abstract class AbstractRequestHandler {
    abstract fun canHandle(item: MediaSection): Boolean
    abstract fun handleAsync(callback: ActionCallback<MediaSection>): Boolean
}
