package com.solrotix.watchespn.sdk

/**
 * Callback pair for an operation; success may carry a null result, failure carries no detail.
 */
interface OutcomeCallbackWith <S> {
    fun onSuccess(result: S?)

    fun onFailure()
}
