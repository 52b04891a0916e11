/*
 * Declares the comScore lifecycle calls that both the delegate and WatchSdkReceiver implement.
 */
package com.evtetec.telx.watchsdk

import android.content.Context

internal interface ComScoreReceiverFunctions {
    fun start(context: Context)
    fun activityPause()
    fun activityResume()
}
