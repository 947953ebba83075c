/*
 * Holds one integer state, starting at -1. It answers whether that state counts as running,
 * succeeded or failed by passing the current value to the injected FeatureFlags checks.
 */
package com.tz.gg.appproxy

import app.sdk.info.FeatureFlags

import java.util.concurrent.atomic.AtomicInteger

internal class AppCfgState(private val stateChecker: FeatureFlags) : AtomicInteger(-1) {
    /***
     * 检测服是否在运行
     */
    fun isRunning(): Boolean {
        val state = get()
        val visible = stateChecker.isVisible(state)
        return visible
    }

    /***
     * 是否检测成功
     */
    fun isSuccess(): Boolean {
        val state = get()
        val enable = stateChecker.isEnabled(state)
        // Success holds when either the enabled check or the active check passes.
        return if (enable) {
            true
        } else {
            val active = stateChecker.isActive(state)
            active
        }
    }

    /***
     * 是否检测失败
     */
    fun isFailure(): Boolean {
        val state = get()
        val failed = stateChecker.isFailed(state)
        return failed
    }

    /**
     * Narrowing keeps only the low bits, so a state of 300 reads as 44.
     */
    override fun toByte(): Byte = get().toByte()

    override fun toShort(): Short = get().toShort()
}
