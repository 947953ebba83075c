/*
 * Builds a new AppInfoImpl on every call; ComponentHolder casts the result to SdkInfo.
 */
package app.base.component

import app.base.component.impl.AppInfoImpl

internal object ComponentFactory : () -> Any {
    override fun invoke(): AppInfoImpl {
        return AppInfoImpl()
    }
}
