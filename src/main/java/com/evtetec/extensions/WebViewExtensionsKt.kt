/*
 * WebView helpers that run a script with an optional result callback, and tear the view down.
 */
package com.evtetec.extensions

import android.webkit.WebView

/**
 * Runs JavaScript using a [WebView] object.
 */
fun WebView.executeJavaScript(
    processCommand: String,
    callback: (String) -> Unit = {}
) {
    // The trailing void(0) makes the script's completion value undefined, whatever the command
    // returns.
    evaluateJavascript("{$processCommand};void(0);") { value ->
        if (value != null) {
            callback.invoke(value)
        }
    }
}


fun WebView.onDestroy() {
    removeAllViews()
    destroy()
}
