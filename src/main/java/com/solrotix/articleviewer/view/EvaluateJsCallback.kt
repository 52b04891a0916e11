/*
 * Resumes a coroutine with the JavaScript result parsed as an Int, or with null when the string is
 * not an integer.
 */
package com.solrotix.articleviewer.view

import android.webkit.ValueCallback
import kotlin.coroutines.Continuation

class EvaluateJsCallback<T>(private val continuation: Continuation<Int?>) : ValueCallback<String> {
    override fun onReceiveValue(value: String) {
        val result = value.toIntOrNull()
        continuation.resumeWith(Result.success(result))
    }
}
