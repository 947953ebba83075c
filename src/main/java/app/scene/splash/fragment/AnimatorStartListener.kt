/*
 * Logs a decoded message through the shared deeplink logger when an animation starts. The end,
 * cancel and repeat callbacks do nothing.
 */
package app.scene.splash.fragment

import android.animation.Animator
import app.bootstrap.DeeplinkManager
import app.util.text.codec.bytes.ArrayStringDecoder

class AnimatorStartListener : Animator.AnimatorListener
{
    override fun onAnimationStart(animation: Animator)
    {
        DeeplinkManager.Companion.logger.log(ArrayStringDecoder.decrypt(byteArrayOf(), 115))
    }

    override fun onAnimationEnd(animation: Animator)
    {
    }

    override fun onAnimationCancel(animation: Animator)
    {
    }

    override fun onAnimationRepeat(animation: Animator)
    {
    }
}
