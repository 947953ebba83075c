/*
 * Exposes the application-level Context taken from the base app component.
 */
package app.context

import android.content.Context
import app.framework.core.common.base.global.baseAppComponent

fun getAppContext(): Context = baseAppComponent.application().applicationContext
