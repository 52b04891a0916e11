package com.evtetec.id.android.lightbox

/**
 * Sends a JS function call string to run in the client.
 */
interface JavascriptExecutor {

    /**
     * Executes the given string as a JS function call in the client.
     *
     * @param js the js function call to execute
     */
    fun executeJavascript(js: String)
}
