/*
 * Joins OkHttp's Interceptor and ARouter's IProvider into one interface, adding no members.
 */
package com.mc.cpyr.lib_common.router.provider

import com.alibaba.android.arouter.facade.template.IProvider

import okhttp3.Interceptor

interface ToolInterceptor : Interceptor, IProvider
