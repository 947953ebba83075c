package app.props.api

import app.config.store.AppConfig
import app.config.store.ReportEvent
import app.network.model.ApiResponse
import app.network.model.ProxyTask
import o0OOOoOo.oo0Oo00o.o0o0OO
import o0OOOoOo.oo0Oo00o.oOoooO0_2
import o0o0OOO.o00o0o.oOoOoO00

interface ConfigApi {

    @o0o0OO("getAppVersions/V1")
    fun fetchAppVersions(
        @oOoooO0_2("value") param: String,
    ): oOoOoO00<ApiResponse<List<ProxyTask>>>

    @o0o0OO("appCfg/v32")
    fun fetchAppConfig(
        @oOoooO0_2("value") param: String,
    ): oOoOoO00<ApiResponse<AppConfig>>

    @o0o0OO("/atActive/V1")
    fun fetchActiveStatus(
        @oOoooO0_2("value") param: String,
    ): oOoOoO00<ApiResponse<ReportEvent>>
}
