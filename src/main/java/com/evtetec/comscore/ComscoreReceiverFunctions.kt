/*
 * Lifecycle calls that ComscoreReceiver queues and its delegate forwards to Analytics.
 */
package com.evtetec.comscore

import android.content.Context

interface ComscoreReceiverFunctions {
    fun activityPause()
    fun activityResume()
    fun start(context: Context)
}
