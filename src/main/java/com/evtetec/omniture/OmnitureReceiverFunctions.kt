/*
 * Shared contract for OmnitureReceiver and its delegate, which receives each call after the
 * receiver's queue.
 */
package com.evtetec.omniture

import android.app.Activity

internal interface OmnitureReceiverFunctions {
    fun activityPause()
    fun activityResume(activity: Activity, map: Map<String, String>)
    fun trackAction(event: String, customAttributes: Map<String, String>)
    fun trackState(pageName: String, customAttributes: Map<String, String>)
}
