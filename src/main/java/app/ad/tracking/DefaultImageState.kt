package app.ad.tracking

import support.text.StringDecoder

abstract class DefaultImageState : ImageState {
    companion object {
        init {
            // Decoded when the class loads; the result is not kept
            StringDecoder.decrypt(byteArrayOf(), 118)
        }
    }

    override fun setEnabled(enabled: Boolean) {
        // Default no-op
    }

    override fun isEnabled() = true

    override fun getPriority(default: Boolean) = 1
}
