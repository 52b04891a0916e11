/*
 * Creates the Nielsen AppSdk at construction from a JSON config holding the app ID and sfcode, and
 * adds debug keys only when the app is debuggable. It forwards each metadata load to that SDK.
 */
package com.evtetec.nielsen

import android.app.Application
import com.nielsen.app.sdk.AppSdk
import org.json.JSONObject

class NielsenReceiverDelegate(
    application: Application,
    dataProvider: NielsenInitializeDataProvider
) : NielsenReceiverFunctions {

    private val appSdk: AppSdk = with(JSONObject()) {
        put(KEY_APP_ID, dataProvider.appId)
        put(KEY_SF_CODE, dataProvider.sfCode)

        if (isApplicationDebuggable()) {
            put(KEY_NOL_SDK_DEBUG, VALUE_DEBUG)
            put(KEY_NOL_DEV_DEBUG, VALUE_DEBUG)
        }

        appSdk(application, this)
    }

    override fun loadMetaData(metaData: JSONObject) {
        appSdk.loadMetadata(metaData)
    }

    override fun start() {
        // Starting works by loading an empty metadata object into the SDK.
        appSdk.loadMetadata(JSONObject())
    }
}
