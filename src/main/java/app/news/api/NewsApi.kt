package app.news.api

import retrofit2.Call
import com.vellafen.apiimpl.news.entity.HttpResponse
import com.vellafen.apiimpl.news.entity.HttpResponseWarp
import com.vellafen.apiimpl.news.entity.News
import com.vellafen.apiimpl.news.entity.NewsCate
import retrofit2.http.GET as Endpoint
import retrofit2.http.Query as QueryParam

interface NewsApi {

    @Endpoint("qihooApi/v4")
    fun fetchNewsList(
        @QueryParam("lsn") lsn: String,
        @QueryParam("appVer") appVer: String,
        @QueryParam("pid") pid: String,
        @QueryParam("cha") cha: String,
        @QueryParam("appid") appid: String
    ): Call<HttpResponseWarp<List<News>>>

    @Endpoint("msgApi/v4?vgtype=getTab")
    fun fetchChannelTabs(
        @QueryParam("lsn") lsn: String,
        @QueryParam("appVer") appVer: String,
        @QueryParam("pid") pid: String,
        @QueryParam("cha") cha: String,
        @QueryParam("appid") appid: String
    ): Call<HttpResponse<List<NewsCate>>>

    @Endpoint("msgApi/v4?vgtype=getMsg")
    fun fetchMessages(
        @QueryParam("lsn") lsn: String,
        @QueryParam("appVer") appVer: String,
        @QueryParam("ctype") ctype: String,
        @QueryParam("pid") pid: String,
        @QueryParam("cha") cha: String,
        @QueryParam("appid") appid: String
    ): Call<HttpResponseWarp<List<News>>>
}
