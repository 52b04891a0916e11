package com.jalvivik.iap

/**
 * Outcome of a payment recovery message check, reported to the purchase listener.
 *
 * @param result the market result of the check
 */
class IntervalUpdateCoroutine(val result: IapResult)
