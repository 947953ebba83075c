/*
 * Fourteen values in all: UNKNOWN has ordinal 0 and HEAD_LINE has ordinal 13.
 */
package com.vellafen.api.biz.ad.entity.ad

/** 广告来自的平台。 */
enum class AdSource {
    UNKNOWN,
    ADMOB,
    GDT,
    M_JUHE,
    KUAISHOU,
    OPPO,
    VIVO,
    MI,
    MTG,
    TOPON,
    SIGMOB,
    IRONS,
    BAIDU,
    HEAD_LINE
}
