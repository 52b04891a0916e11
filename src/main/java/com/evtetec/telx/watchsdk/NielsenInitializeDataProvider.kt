package com.evtetec.telx.watchsdk

/**
 * Dependency provider for [NielsenReceiverDelegate].
 */
data class NielsenInitializeDataProvider(
    val appId: String,
    val sfCode: String,
    val appName: String,
    val versionName: String
)
