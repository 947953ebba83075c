/*
 * This shows a popup whose body is a child fragment made by FragmentRouter. The close button
 * finishes the activity. The confirm button records an event, launches an intent through the app's
 * LauncherProvider, and then finishes. The layout comes from createBinding, and onActivityCreated
 * wires up the child fragment, the buttons and the divider.
 */
package app.scenes.lock.popup

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import app.base.core.BaseApp
import app.base.ui.component.fragment.binding.BindingFragment
import app.feature.launch.LauncherProvider
import app.debug.cache.EventDispatcher
import app.fragments.FragmentRouter
import app.scenes.databinding.LockPopupBinding
import app.activity.tracker.storage.LogChannel
import app.text.bytes.ByteStrings
import strings.codec.StringCodec

/**
 * 자식 프래그먼트를 담고 닫기/확인 버튼을 처리하는 팝업 화면
 */
class SquareFragment : BindingFragment() {

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): ViewDataBinding {
        return LockPopupBinding.inflate(
            inflater,
            container,
            false
        )
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        val fragment = FragmentRouter.getInstance()
            .createFragment(0, StringCodec.decode(byteArrayOf(), 127))
        // The child is added only on a fresh start, because after recreation the child fragment
        // manager restores it, and adding it again would stack a duplicate.
        if (fragment != null && savedInstanceState == null) {
            childFragmentManager.beginTransaction()
                .add(com.android.xpictsouf.tbctssquare.R.id.container, fragment, StringCodec.decode(byteArrayOf(), 131))
                .commit()
        }
        (binding as LockPopupBinding).closeButton.setOnClickListener { requireActivity().finish() }
        (binding as LockPopupBinding).divider.visibility =
            if (arguments?.getBoolean(ByteStrings.decrypt(byteArrayOf(), 162), false) == true) View.VISIBLE else View.GONE
        (binding as LockPopupBinding).confirmButton.setOnClickListener {
            // The confirm button does nothing unless the app service is a LauncherProvider, since
            // as? yields null for any other type.
            val monitor = BaseApp.baseAppComponent.appService() as? LauncherProvider
            if (monitor != null) {
                // XOR 체인으로 인코딩된 문자열 복원
                val bytes = byteArrayOf()
                // This undoes a chain of XORs from the end toward the start: each byte is XORed
                // with the still-encoded byte before it, and then the first byte with a fixed key.
                for (i in bytes.size - 1 downTo 1) {
                    bytes[i] = (bytes[i].toInt() xor bytes[i - 1].toInt()).toByte()
                }
                bytes[0] = (255 xor bytes[0].toInt()).toByte()
                EventDispatcher.record(String(bytes, Charsets.UTF_8))
                monitor.launcher().launch(
                    requireContext(),
                    Intent().apply { data = Uri.parse(StringCodec.decode(byteArrayOf(), 58)) }
                )
                // The activity is finished only after launch returns.
                requireActivity().finish()
            }
        }
    }

    override fun onFirstVisible() {
        super.onFirstVisible()
        LogChannel.log(StringCodec.decode(byteArrayOf(), 183))
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {
        /**
         * This runs once, when the companion object is first initialized along with the class.
         */
        init {
            // 인코딩된 문자열 상수 초기화 (결과는 쓰이지 않음)
            val bytes = byteArrayOf()
            for (i in bytes.size - 1 downTo 1) {
                bytes[i] = (bytes[i].toInt() xor bytes[i - 1].toInt()).toByte()
            }
            bytes[0] = (8 xor bytes[0].toInt()).toByte()
            String(bytes, Charsets.UTF_8)
            ByteStrings.decrypt(byteArrayOf(), 237)
        }
    }
}
