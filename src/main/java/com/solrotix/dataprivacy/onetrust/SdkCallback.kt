/*
 * Callback for the outcome of an asynchronous SDK operation.
 */
package com.solrotix.dataprivacy.onetrust

interface SdkCallback {
    fun onSuccess()
    fun onFailure(throwable: Throwable)
    fun onReady()
}
