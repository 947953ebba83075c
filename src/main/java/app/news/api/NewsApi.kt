package app.news.api

import async.core.Call
import com.vellafen.apiimpl.news.entity.HttpResponse
import com.vellafen.apiimpl.news.entity.HttpResponseWarp
import com.vellafen.apiimpl.news.entity.News
import com.vellafen.apiimpl.news.entity.NewsCate
import network.http.Endpoint
import network.http.QueryParam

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
