/*
 * Holds the config keys and factory for the Nielsen AppSdk.
 */
@file:JvmName("NielsenReceiverDelegateKt")

package com.evtetec.nielsen

import android.app.Application
import com.nielsen.app.sdk.AppSdk
import org.json.JSONObject

internal const val KEY_APP_ID = "appid"
internal const val KEY_SF_CODE = "sfcode"
internal const val KEY_NOL_DEV_DEBUG = "nol_devDebug"
internal const val KEY_NOL_SDK_DEBUG = "nol_sdkDebug"
internal const val VALUE_DEBUG = "DEBUG"

/**
 * This always returns false, so the debug keys are never added to the SDK config.
 */
fun isApplicationDebuggable() = false

fun appSdk(application: Application, jsonObject: JSONObject): AppSdk =
    AppSdk(application.applicationContext, jsonObject, null)
