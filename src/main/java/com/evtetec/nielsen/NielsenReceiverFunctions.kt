/*
 * Shared by NielsenReceiver and its delegate, so the receiver can forward each call.
 */
package com.evtetec.nielsen

import org.json.JSONObject

interface NielsenReceiverFunctions {
    fun loadMetaData(metaData: JSONObject)

    fun start()
}
