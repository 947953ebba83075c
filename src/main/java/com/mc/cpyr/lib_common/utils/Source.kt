package com.mc.cpyr.lib_common.utils

/**
 * Where the user came to the games from; [desp] describes it in the logs.
 */
enum class Source(val desp: String) {
    SUSPENSE("floating entry"),
    WX("wx"),
    TXL1("txl1"),
    TXL2("txl2"),
    TXL3("txl3"),
    TXL4("txl4")
}
