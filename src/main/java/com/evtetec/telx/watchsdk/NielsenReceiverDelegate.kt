/*
 * Builds one Nielsen AppSdk at construction from the app id and sfcode, adding SDK and dev debug
 * keys only when isApplicationDebuggable is true, then hands every metadata JSONObject to that
 * instance.
 */
package com.evtetec.telx.watchsdk

import android.app.Application
import com.nielsen.app.sdk.AppSdk
import org.json.JSONObject

internal class NielsenReceiverDelegate(
    private val application: Application,
    dataProvider: NielsenInitializeDataProvider
) : NielsenReceiverFunctions {

    // only app & server specific values are set here
    // everything else can be fed in via the [loadMetaData] method
    private val appSdk: AppSdk

    init {
        val initJson = JSONObject()
        initJson.put(KEY_APP_ID, dataProvider.appId)
        initJson.put(KEY_SF_CODE, dataProvider.sfCode)
        if (isApplicationDebuggable) {
            initJson.put(KEY_NOL_SDK_DEBUG, VALUE_DEBUG)
            initJson.put(KEY_NOL_DEV_DEBUG, VALUE_DEBUG)
        }
        // appSdk is assigned only here, so every loadMetaData call reaches the instance built from
        // this init JSON.
        appSdk = appSdk(application, initJson)
    }

    override fun loadMetaData(metaData: JSONObject) = appSdk.loadMetadata(metaData)
}

private const val KEY_APP_ID = "appid"
private const val KEY_SF_CODE = "sfcode"
private const val KEY_NOL_SDK_DEBUG = "nol_sdkDebug"
private const val KEY_NOL_DEV_DEBUG = "nol_devDebug"
private const val VALUE_DEBUG = "DEBUG"
