package app.network.client.api

import o0OOOoOo.oo0Oo00o.o0o0OO
import o0o0OOO.o00o0o.oOoOoO00
import okhttp3.ResponseBody
import retrofit2.http.Url

interface HttpService {
    @o0o0OO
    fun download(@Url url: String): oOoOoO00<ResponseBody>
}
