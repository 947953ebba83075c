/*
 * Chooses one tracking policy per process and shares it through a single lazily built holder. Both
 * privacyPolicy and policy read the same lazy, so the environment check runs once, on the first
 * read of either.
 */
package app.analytics.bootstrap

import app.analytics.bootstrap.privacy.NoopPrivacyPolicy
import app.analytics.bootstrap.privacy.PrivacyPolicy
import app.analytics.bootstrap.privacy.PrivacyProvider
import app.platform.env.check.EnvironmentChecks
import support.text.StringDecoder

/**
 * Lazily created singleton that picks the [PrivacyPolicy] implementation.
 */
class BootstrapHolder private constructor() {
    /**
     * The default lazy is synchronized, so concurrent first reads still build only one policy.
     */
    private val factoryLazy = lazy {
        if (EnvironmentChecks.isPrivacyProviderAvailable()) {
            PrivacyProvider()
        } else {
            NoopPrivacyPolicy()
        }
    }

    /** Default [PrivacyPolicy] binding. */
    val privacyPolicy: PrivacyPolicy
        get() = factoryLazy.value

    /** The lazily picked [PrivacyPolicy]. */
    val policy: Lazy<PrivacyPolicy>
        get() = factoryLazy

    companion object {
        val instance: BootstrapHolder by lazy {
            BootstrapHolder()
        }

        init {
            StringDecoder.decode(byteArrayOf(), 125)
        }
    }
}
