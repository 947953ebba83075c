package com.vellafen.api.biz.ad

import ad.config.helper.collectPositions
import ad.model.AdStatusResult
import android.os.Looper
import android.view.View
import app.ad.action.AdLoader
import app.ad.action.AdRegistry
import app.ad.slot.AdSlot
import app.config.store.ServerConfig
import app.databinding.ActivityAdBinding
import app.network.api.AppConfigManager
import app.network.model.ApiResponse
import app.sdk.ad.param.callback.SdkADParamCallback
import com.google.gson.Gson
import com.vellafen.api.biz.ad.entity.ad.AdStatus
import com.vimedia.ad.common.ADManager
import com.vimedia.core.kinetic.config.ADConfig
import media.model.ActionCallback
import media.model.Resource
import o000Oo0O.oO0OooOO.o0o000oO
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The full-screen ad page: it shows the ad of its placement and hands the result on when it closes. */
@RunWith(RobolectricTestRunner::class)
class AdPagesTest {

    private val statuses = mutableListOf<AdStatus>()
    private val callback = ActionCallback<AdStatusResult<AdSlot>> { statuses.add(it.status) }

    private var previousConfig: ApiResponse<ServerConfig>? = null

    @Before
    fun setUp() {
        // As the start joins them: the SDK's positions, its callback, the front door's handler.
        val config = ADConfig()
        config.oo000oO_3.add(ADConfig.o00o0o("page", "", "pos-page"))
        ADConfig.setCurrent(config)
        AdRegistry.instance.configState.update(Resource(0, "", config.oo000oO_3.collectPositions()))
        // On a fresh install the start's filter refuses every ad unless the remote config's flag
        // lets them (AppInitCallback); its key is a hidden string, read the same way.
        previousConfig = AppConfigManager.apiHolder.value
        val params = JSONObject().put(o0o000oO.oOOOO00O(byteArrayOf(), 212), "1")
        val response = ApiResponse<ServerConfig>()
        response.data = Gson().fromJson(JSONObject().put("params", params).toString(), ServerConfig::class.java)
        AppConfigManager.apiHolder.update(response)
        ADManager.getInstance().setADParamCallback(SdkADParamCallback())
        AdLoader.instance.value = ad.sdk.session.AdLoader()
    }

    @After
    fun tearDown() {
        AppConfigManager.apiHolder.value = previousConfig
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    @Test
    fun thePageShowsTheAdAndClosesWithAResult() {
        val params = AdActivity.AdParams("page")
        AdActivity.startActivity(RuntimeEnvironment.getApplication(), params, callback)
        val controller = Robolectric.buildActivity(AdActivity::class.java).setup()
        idle()
        val activity = controller.get()

        assertEquals(AdStatus.SHOW_SUCCESS, statuses.last())
        val binding = activity.binding as ActivityAdBinding
        assertEquals(View.GONE, binding.loadingView.visibility)
        assertEquals(1, binding.layoutAdContainer.childCount)
        assertTrue(params.muted)

        // leaving the page closes it and hands its result to the caller
        activity.onBackPressed()
        controller.pause().stop().destroy()
        idle()
        assertTrue(activity.isFinishing)
        assertEquals(AdStatus.ERROR, statuses.last())
        assertEquals(null, AdActivity.pendingCallback)
    }

    @Test
    fun aPageWithoutPlacementClosesAtOnce() {
        AdActivity.startActivity(RuntimeEnvironment.getApplication(), AdActivity.AdParams(""), callback)
        val activity = Robolectric.buildActivity(AdActivity::class.java).setup().get()
        assertTrue(activity.isFinishing)
    }
}
