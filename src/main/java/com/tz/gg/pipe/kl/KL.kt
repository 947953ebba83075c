/*
 * An ARouter provider contract exposing a nullable CompletionListener config and a readable,
 * writable enabled flag.
 */
package com.tz.gg.pipe.kl

import app.nav.core.CompletionListener
import com.alibaba.android.arouter.facade.template.IProvider

interface KL : IProvider {
    fun getConfig(): CompletionListener?
    fun isEnabled(): Boolean
    fun setEnabled(isEnabled: Boolean)

}
