/*
 * Wraps an Activity so it can be passed as one request value.
 */
package com.evtetec.mydisney

import android.app.Activity

data class OneIdRequestData(val activity: Activity)
