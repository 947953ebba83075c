package com.mc.cpyr.lib_common.router.provider

import com.alibaba.android.arouter.facade.template.IProvider

import app.logging.core.base.log.chain.Interception

interface ToolInterceptor : Interception.Interceptor, IProvider
