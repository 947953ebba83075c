/*
 * Fills the fragment's searchKey from its arguments bundle when ARouter injects it, fetching the
 * serialization service first. The arguments must be non-null, or the !! throws.
 */
package com.vellafen.module.dazibao.ui.search

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter
import o000Oo0O.oO0OooOO.o0o000oO

class `SearchResultFragment$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(`object`: Any) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute = `object` as SearchResultFragment
        substitute.searchKey = substitute.arguments!!.getString(o0o000oO.oOOOO00O(byteArrayOf(), 24))
    }
}
