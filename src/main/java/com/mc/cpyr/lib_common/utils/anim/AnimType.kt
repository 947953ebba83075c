package com.mc.cpyr.lib_common.utils.anim

/**
 * What an animation helper moves: the rotation, the position, the size, or a plain value.
 */
enum class AnimType {
    ROTATION,
    TRANSLATION,
    SCALE,
    VALUE
}
