package com.mc.cpyr.lib_common.utils

/**
 * The game screen in use; the award plans apply to every game, not to [OTHER].
 */
enum class Model {
    OPEN,
    LOTTERY,
    PRE,
    SCRATCH,
    PHRASE,
    OTHER
}
