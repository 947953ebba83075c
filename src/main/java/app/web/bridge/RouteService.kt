package app.web.bridge

import com.alibaba.android.arouter.facade.template.IProvider

/** The service that the web router hands its page parameters to. */
interface RouteService : IProvider
