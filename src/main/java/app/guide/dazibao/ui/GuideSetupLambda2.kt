/*
 * When invoked, builds and shows a highlight guide over the host's view and records it on the
 * owner so the next call can close it. Each call creates two fresh Ref holders. VisibilityConsumer
 * fills them with an animator and a coroutine job, and AnimatorStopConsumer gets the same pair, so
 * both sides share those slots.
 */
package app.guide.dazibao.ui

import com.common.base.core.di.holder.ComponentHolder
import app.dialog.action.ConfirmDismissHandler
import app.dialog.action.SingleClickAction
import app.guide.item.ImageViewFactory
import com.android.xpictsouf.tbctssquare.R
import com.mc.cpyr.guide.Guide
import com.vellafen.baselib.view.anim.BaseAnimator
import kotlinx.coroutines.Job
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref

class GuideSetupLambda2(
    val host: GuideAttachAction
) : Lambda<Unit>(0), () -> Unit {

    override fun invoke() {
        // Ref holders act as mutable slots that start empty and are filled later by the consumers,
        // after this method has returned.
        val guideShowingEvent = Ref.ObjectRef<BaseAnimator?>()
        val darkWindowCrossFadeAnimation = Ref.ObjectRef<Job?>()

        val self = this.host
        // Close a guide that is still showing before building a new one
        self.owner.guide?.dismiss()

        val guideTextClickListener = GuideTextClickListener(this)

        val guideIsShownConsumer = VisibilityConsumer<Boolean>(this, guideShowingEvent, darkWindowCrossFadeAnimation)
        val guideDismissConsumer = AnimatorStopConsumer<Boolean>(guideShowingEvent, darkWindowCrossFadeAnimation)
        val confirmDismissAction = ConfirmDismissHandler(guideIsShownConsumer, guideDismissConsumer)
        val singleClickAction = SingleClickAction(guideTextClickListener)
        val imageViewFactory = ImageViewFactory(R.drawable.nk_)

        val guideBuilder = Guide.Builder()
        guideBuilder.setTargetView(self.view)
        guideBuilder.setAlpha(0)

        // 8dp converted to pixels
        val resources = ComponentHolder.baseAppComponent.context().resources
        // Adding 0.5 before toInt rounds to the nearest pixel. For example, density 2.75 gives 8 ×
        // 2.75 + 0.5 = 22.5, which becomes 22.
        guideBuilder.setTargetCorner((resources.displayMetrics.density * 8.0f + 0.5f).toInt())
        val resources1 = ComponentHolder.baseAppComponent.context().resources
        // Padding uses the same 8dp rounding as the corner, so both always match.
        guideBuilder.setTargetPadding((resources1.displayMetrics.density * 8.0f + 0.5f).toInt())
        guideBuilder.config.buttonEnabled = false
        guideBuilder.enableOutliner(true)
        guideBuilder.setDismissAction(confirmDismissAction)
        guideBuilder.setClickAction(singleClickAction)
        guideBuilder.setCustomView(imageViewFactory)

        // Build and show both take the host activity.
        val newGuide = guideBuilder.build(self.activity)
        newGuide.show(self.activity)

        // Storing the new guide here is what lets the dismiss call at the top of the next
        // invocation close it.
        self.owner.guide = newGuide
    }
}
