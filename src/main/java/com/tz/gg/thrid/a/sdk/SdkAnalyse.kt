package com.tz.gg.thrid.a.sdk

import com.alibaba.android.arouter.facade.template.IProvider

/** An analytics SDK that ARouter hands out as a service; [init] plugs it into the app's analytics. */
interface SdkAnalyse : IProvider
