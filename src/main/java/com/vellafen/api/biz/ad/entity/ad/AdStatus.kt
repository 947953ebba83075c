package com.vellafen.api.biz.ad.entity.ad

/**
 * 对外的广告状态。调用方按序号分支：3 展示成功，4 点击，5 奖励，6 关闭，7 出错。
 */
enum class AdStatus {
    NORMAL,
    LOAD_SUCCESS,
    LOAD_END,
    SHOW_SUCCESS,
    CLICK,
    REWARD,
    CLOSE,
    ERROR
}
