package app.image.util.request

import media.model.MediaSection
import lib.async.core.callback.ResultCallback

abstract class AbstractRequestHandler {
    abstract fun canHandle(item: MediaSection): Boolean
    abstract fun handleAsync(callback: ResultCallback<MediaSection>): Boolean
}
