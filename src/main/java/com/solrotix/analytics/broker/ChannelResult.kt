/*
 * Outcomes offerToAll reports for each refused send; a closed channel yields both Closed and
 * Failure.
 */
package com.solrotix.analytics.broker

sealed class ChannelResult(throwable: Throwable?) {
    data class Failure(val failureThrowable: Throwable?) : ChannelResult(failureThrowable)
    data class Closed(val closedThrowable: Throwable?) : ChannelResult(closedThrowable)
}
