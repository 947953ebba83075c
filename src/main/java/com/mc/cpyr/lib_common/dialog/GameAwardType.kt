package com.mc.cpyr.lib_common.dialog

/**
 * Kinds of game award, in the order the games handle them: gold coins, red packet (cash), gift bag.
 */
enum class GameAwardType {
    GOLD,
    REDPACKET,
    GIFTBAG
}
