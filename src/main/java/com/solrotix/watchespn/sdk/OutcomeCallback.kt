/*
 * A callback with two outcomes: the caller reports either success or failure, and neither carries
 * a payload.
 */
package com.solrotix.watchespn.sdk

interface OutcomeCallback {
    fun onSuccess()
    fun onFailure()
}
