package app.guide.dazibao.ui

import androidx.lifecycle.lifecycleScope
import media.model.ActionCallback
import app.view.anim.ViewAnimators
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.launch

class VisibilityConsumer<T>(
    val setup: GuideSetupLambda2,
    val observerRef: Ref.ObjectRef<Any?>,
    val jobRef: Ref.ObjectRef<Any?>
) : ActionCallback {

    override fun accept(isGuideVisible: Any?) {
        val local = setup.host
        val view = local.view
        val lifecycle = local.activity.lifecycle
        observerRef.element = ViewAnimators.startAnimation(view, lifecycle)

        jobRef.element = setup.host.owner.lifecycleScope.launch(block = GuideShownTask(this, null))
    }
}
