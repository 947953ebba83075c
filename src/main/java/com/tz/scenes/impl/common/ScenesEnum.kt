package com.tz.scenes.impl.common

/** The scenes that open from outside the app; [type] is the name each is known by. */
enum class ScenesEnum {
    BAT,
    WIFI,
    UNINSTALL;

    val type: String
        get() = name
}
