package app.sdk.config.impl

import app.api.core.sdk.SdkFeatures

/** The SDK manager's features. */
class FeatureFlags : SdkFeatures
