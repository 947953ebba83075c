/*
 * toApiStatus maps SHOW_FAILED and ERROR both to the API's ERROR. It gives null for LOAD_START,
 * LOAD_FAILED, CLOSED, READY and OPENED.
 */
package com.vellafen.apiimpl.ad.entity

import com.vellafen.api.biz.ad.entity.ad.AdStatus as ApiStatus

/**
 * 广告加载与展示的内部状态。调用方按序号分支：3 加载失败，4 加载结束，8 到 11 为终止状态。
 */
enum class AdStatus {
    /**
     * Adding a value before CLOSED shifts the ordinals that callers branch on.
     */
    NORMAL,
    LOAD_START,
    LOAD_SUCCESS,
    LOAD_FAILED,
    LOAD_END,
    SHOW_SUCCESS,
    CLICK,
    REWARD,
    SHOW_FAILED,
    CLOSE,
    ERROR,
    CLOSED,
    READY,
    OPENED;

    /** 转成对外状态；对外没有对应项的内部状态返回 null。 */
    fun toApiStatus(): ApiStatus? = when (this) {
        NORMAL -> ApiStatus.NORMAL
        LOAD_SUCCESS -> ApiStatus.LOAD_SUCCESS
        LOAD_END -> ApiStatus.LOAD_END
        SHOW_SUCCESS -> ApiStatus.SHOW_SUCCESS
        CLICK -> ApiStatus.CLICK
        REWARD -> ApiStatus.REWARD
        CLOSE -> ApiStatus.CLOSE
        SHOW_FAILED, ERROR -> ApiStatus.ERROR
        else -> null
    }
}
