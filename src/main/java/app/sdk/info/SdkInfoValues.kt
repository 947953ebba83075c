package app.sdk.info

// The values of SdkInfo in property form, as the request signer and the storage paths read them.

val SdkInfo.appId: String get() = getAppId()

val SdkInfo.appKey: String get() = getAppKey()

val SdkInfo.appName: String get() = getAppName()

val SdkInfo.appVersion: String get() = getAppVersion()

val SdkInfo.channel: String get() = getChannel()

val SdkInfo.deviceId: String get() = getDeviceId()

val SdkInfo.lsn: String get() = getLsn()

val SdkInfo.oaid: String get() = getOaid()

val SdkInfo.packageName: String get() = getPackageName()

val SdkInfo.projectId: String get() = getProjectId()
