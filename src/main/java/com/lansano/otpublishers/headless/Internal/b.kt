@file:JvmName("b")

package com.lansano.otpublishers.headless.Internal

import android.content.SharedPreferences

fun a(
    contextSharedPreferences: SharedPreferences?,
    cmpSharedPreferences: SharedPreferences?
): String? {
    // Throws when the first preferences object is null, and returns null if the key is unset.
    val consentStatusMap = contextSharedPreferences!!.getString("OT_CMP_CONSENT_STATUS_MAP", null)
    // The second preferences object is only required to be non-null
    cmpSharedPreferences!!
    return consentStatusMap
}
