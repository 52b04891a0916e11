package com.evtetec.melsalix

import android.app.Application

/**
 * Settings used to build or reconfigure the shared SDK instance in MelsaLixReceiver.
 */
data class MelsaLixReceiverInitializeDataProvider(
    val context: Application,
    val devMode: Boolean,
    val httpsEnabled: Boolean,
    val siteId: String,
    val versionName: String
)
