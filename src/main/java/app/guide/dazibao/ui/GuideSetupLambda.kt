/*
 * Builds and shows the guide overlay for the target view. Any previous guide is dismissed first,
 * and the new one gets a dimmed backdrop, a rounded padded highlight, an image and a bound item.
 * The finished guide is stored in the view model. One animator reference is shared by the
 * visibility callbacks, so one starts a jitter animation and the other stops it.
 */
package app.guide.dazibao.ui

import app.framework.core.common.base.global.baseAppComponent
import app.dialog.action.CancelDismissHandler
import app.dialog.action.DualClickAction
import app.guide.item.GuideItemBinder
import app.guide.item.ImageViewFactory
import com.android.xpictsouf.tbctssquare.R
import com.mc.cpyr.guide.Guide
import com.vellafen.baselib.view.anim.BaseAnimator
import kotlin.jvm.internal.Ref

class GuideSetupLambda(val context: GuideAttachLambda) : Function0<Unit> {

    override fun invoke() {
        val animatorRef = Ref.ObjectRef<BaseAnimator?>()

        // Dismiss the old guide before replacing it, so a previous overlay is not left showing.
        context.owner.guide?.dismiss()

        with(context) {
            val builder = Guide.Builder()
            builder.setTargetView(view)
            // Backdrop alpha on a 0–255 scale; 178 is about 70% opaque.
            builder.setAlpha(178)
            // 8dp converted to pixels, rounded
            builder.setHighlightCorner(
                (baseAppComponent.application().resources.displayMetrics.density * 8.0f + 0.5f).toInt())
            builder.setHighlightPadding(
                (baseAppComponent.application().resources.displayMetrics.density * 8.0f + 0.5f).toInt())
            builder.config.outsideTouchable = false
            builder.setAutoDismiss(false)
            // Both callbacks share animatorRef, so the animator one creates is the one the other
            // stops.
            builder.setOnVisibilityChangedListener(CancelDismissHandler(
                LifecycleBindConsumer<Boolean>(this@GuideSetupLambda, animatorRef),
                AnimatorCancelConsumer<Boolean>(animatorRef)))
            builder.setOnGuideClickListener(DualClickAction(
                GuideCloseClickListener(this@GuideSetupLambda),
                GuideNoopClickListener))
            builder.addComponent(ImageViewFactory(R.drawable.g09))
            builder.addComponent(GuideItemBinder(GuideDismissClickListener(this@GuideSetupLambda)))
            val guide = builder.createGuide(activity)
            guide.show(activity)
            owner.guide = guide
        }
    }
}
