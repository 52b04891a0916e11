/*
 * Lets callers read the cached unid and reason, fetch both through a callback, and set the guest.
 */
package com.evtetec.id.android

import android.content.Context
import com.evtetec.id.android.tracker.TrackerEventKey

internal interface UNIDController {
    val unid: String?
    val unidReason: String?
    fun getUnidAndReason(trackerEventKey: TrackerEventKey?, callback: OneIDCallback<UnidCallbackData>)
    fun setGuest(guest: Guest?, context: Context)
}
