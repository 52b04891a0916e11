/*
 * Reports whether a failed OneIDCallbackData has error code USER_CANCELLED; a null error gives
 * false.
 */
package com.evtetec.mydisney.extensions

import com.evtetec.id.android.OneIDCallbackData

fun OneIDCallbackData.userCancelled(): Boolean {
    return !success && error?.code.equals("USER_CANCELLED")
}
