/*
 * Shows a toolbar with a title above a child web fragment that ARouter builds by route, handing it
 * the received URL and script. Once the host activity exists, injection fills the fields, the
 * toolbar's back button returns through FragmentContainerActivity, and only a first creation adds
 * the child into the container view.
 */
package com.tz.gg.pipe.web

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import androidx.fragment.app.Fragment
import app.base.ui.component.fragment.binding.BaseBindingFragment
import app.ui.container.FragmentContainerActivity
import lib.module.sense.web.databinding.HNewsbEmbedWebBinding
import com.alibaba.android.arouter.launcher.ARouter
import app.util.text.codec.bytes.ArrayStringDecoder
import support.text.StringDecoder

/**
 * ClassName     EmbedWebFragment
 * Description   嵌入显示传入的url
 */
@Route(path = "/pipe/sense/web/embed")
class EmbedWebFragment : BaseBindingFragment<HNewsbEmbedWebBinding>() {
    @JvmField
    @Autowired(name = "title", required = false)
    var title: String? = ""

    @JvmField
    @Autowired(name = "webUrl")
    var webUrl: String? = ""

    @JvmField
    @Autowired(name = "extJs", required = false)
    var extJs: String? = ""

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): HNewsbEmbedWebBinding {
        return HNewsbEmbedWebBinding.inflate(inflater, container, false)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Runs before the toolbar and the child route read title, webUrl and extJs, which
        // otherwise keep their initial values.
        ARouter.getInstance().inject(this)
        binding.toolbar.title = title
        binding.toolbar.setNavigationOnClickListener(object : View.OnClickListener {
            // With as? and let, a host other than FragmentContainerActivity makes the click do
            // nothing.
            override fun onClick(view: View?) {
                (activity as? FragmentContainerActivity)?.let { FragmentContainerActivity.navigateBack(it) }
            }
        })
        // On recreation the child fragment manager restores the child itself, so adding it again
        // would stack a second web fragment.
        if (savedInstanceState != null) return
        // The cast throws if navigation returns null or something that is not a Fragment.
        val webFragment = ARouter.getInstance().build(ArrayStringDecoder.decode(byteArrayOf(), 242))
            .withString(ArrayStringDecoder.decode(byteArrayOf(), 0), webUrl)
            .withString(StringDecoder.decode(byteArrayOf(), 193), extJs)
            .navigation() as Fragment
        childFragmentManager.beginTransaction()
            .add(
                binding.container.id,
                webFragment,
                StringDecoder.decode(byteArrayOf(), 253)
            )
            .commit()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

}
