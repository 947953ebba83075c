package app.api.core.sdk

/** The features that the SDK side of the app provides. */
interface SdkFeatures
