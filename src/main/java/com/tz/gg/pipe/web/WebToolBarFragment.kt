/*
 * Shows a toolbar for a routed web page. Once the activity exists, it reads route parameters from
 * the shared GlobalRouter holder, puts their title on the toolbar and makes the navigation button
 * close the host activity.
 */
package com.tz.gg.pipe.web

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import com.alibaba.android.arouter.facade.annotation.Route
import app.base.ui.component.fragment.binding.BindingFragment
import app.base.core.route.GlobalRouter
import sdk.base.util.value.lookup.ValueLookup
import sdk.feature.common.web.databinding.WebToolbarBinding
import app.web.bridge.Router.RouteParams
import support.text.StringDecoder

@Route(path = "/pipe/sense/webToolbar")
class WebToolBarFragment: BindingFragment() {

    private var title: String = ""

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): ViewDataBinding {
        return WebToolbarBinding.inflate(inflater, container, false)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Create the shared holder on first use
        if (GlobalRouter.instance == null) {
            GlobalRouter.instance = GlobalRouter(null)
        }
        val holder = GlobalRouter.instance!!

        // If the lookup yields null, the method returns early and the toolbar keeps no title and
        // no navigation handler; a non-null value of another type makes the cast throw.
        val routeParams = ValueLookup.get(holder, StringDecoder.decode(byteArrayOf(), 254)) as RouteParams?
            ?: return
        title = routeParams.title
        val weight = (binding as WebToolbarBinding).toolbar
        weight.title = title
        (binding as WebToolbarBinding).toolbar.setNavigationOnClickListener(object: View.OnClickListener {
            override fun onClick(v: View?) {
                // The null check skips finishing when the fragment no longer has an activity.
                activity?.finish()
            }
        })
    }
}
