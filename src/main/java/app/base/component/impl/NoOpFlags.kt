/*
 * Answers false to every flag query for any flag number, so features gated through FeatureFlags
 * stay off when AppInfoImpl supplies it.
 */
package app.base.component.impl

import app.sdk.info.FeatureFlags

class NoOpFlags : FeatureFlags {
        override fun isEnabled(flag: Int): Boolean {
            return false
        }

        override fun isActive(flag: Int): Boolean {
            return false
        }

        override fun isAllowed(flag: Int): Boolean {
            return false
        }

        override fun isVisible(flag: Int): Boolean {
            return false
        }
    }
