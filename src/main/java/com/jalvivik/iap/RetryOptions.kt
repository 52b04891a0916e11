package com.jalvivik.iap

/**
 * How often the billing connection is retried after it fails to set up or is lost.
 *
 * @param maxRetries retries made before the setup is reported as failed
 */
data class RetryOptions(val maxRetries: Int) {
    companion object {
        /**
         * Three retries, as the market's connection retry count is by default.
         */
        @JvmStatic
        fun defaults(): RetryOptions = RetryOptions(maxRetries = 3)
    }
}
