package com.evtetec.id.android

/**
 * Receives the outcome of an asynchronous OneID call: exactly one of the two methods is called.
 */
interface OneIDCallback<in T> {
    fun onSuccess(data: T)
    fun onFailure(data: T)
}
