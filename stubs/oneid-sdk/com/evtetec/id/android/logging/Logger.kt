// Stands in for the newer sign-in SDK's Logger (its source is not in the tree): writes to the device log.
package com.evtetec.id.android.logging

import android.util.Log

class Logger {

    fun d(tag: String, message: String) {
        Log.d(tag, message)
    }

    fun e(tag: String, message: String) {
        Log.e(tag, message)
    }

    fun wtf(tag: String, message: String, throwable: Throwable?) {
        Log.wtf(tag, message, throwable)
    }
}
