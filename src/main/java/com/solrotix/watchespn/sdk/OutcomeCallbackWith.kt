package com.solrotix.watchespn.sdk

/**
 * Callback pair for an operation; success carries the result, failure carries no detail.
 */
interface OutcomeCallbackWith <S> {
    fun onSuccess(result: S)

    fun onFailure()
}
