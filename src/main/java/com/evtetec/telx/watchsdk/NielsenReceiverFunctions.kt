/*
 * Declares the single Nielsen metadata call shared by the delegate and WatchSdkReceiver.
 */
package com.evtetec.telx.watchsdk

import org.json.JSONObject

internal interface NielsenReceiverFunctions {
    fun loadMetaData(metaData: JSONObject)
}
