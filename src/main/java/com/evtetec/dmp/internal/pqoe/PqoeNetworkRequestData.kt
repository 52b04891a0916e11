package com.evtetec.dmp.internal.pqoe

/**
 * Holds state data for a network request
 *
 * @param requestStartTimeMs: When the request started
 */
data class PqoeNetworkRequestData(val requestStartTimeMs: Long = System.currentTimeMillis()) {
    var exception: Throwable? = null
    var requestEndTimeMs: Long? = null
        private set
    val hasException
        get() = exception != null

    /**
     * Calling again overwrites the earlier end time.
     */
    fun completed(requestEndTimeMs: Long = System.currentTimeMillis()) {
        this.requestEndTimeMs = requestEndTimeMs
    }

    /**
     * Zero until completed() is called; e.g. start 1000, end 1250 gives 250. Differences beyond
     * Int range wrap on toInt().
     */
    val duration
        get() = this.requestEndTimeMs?.let {
            (requestEndTimeMs!! - requestStartTimeMs).toInt()
        } ?: 0
}
