package com.app.scenes.impl.ui.popup.view.fragment.factory

import androidx.fragment.app.Fragment
import app.scan.layout.GuideFragment
import media.model.BiActionCallback

/**
 * Builds the default first page of a popup scene: the guide page, whose buttons hand the
 * fragment and the user's choice on to the callback.
 */
object PopupFragmentFactory {

    @JvmStatic
    fun create(callback: BiActionCallback<Fragment, Boolean>): Fragment =
        GuideFragment.newInstance { fragment, confirmed, _ ->
            callback.accept(fragment, confirmed)
        }
}
