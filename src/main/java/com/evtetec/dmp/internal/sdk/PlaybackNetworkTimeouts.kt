package com.evtetec.dmp.internal.sdk

import com.evtetec.dmp.NetworkConfig
import com.evtetec.dmp.internal.pcs.PcsNetwork

/**
 * Resolved network timeouts for a playback session after applying SDK client config,
 * PCS network config, and the connect/read fallback chain.
 */
data class PlaybackNetworkTimeouts(
    val connectTimeoutMs: Long,
    val readTimeoutMs: Long,
    val writeTimeoutMs: Long,
    val completionTimeoutMs: Long
) {
    companion object {
        /**
         * 0 is the completion default when neither source gives a value.
         */
        private const val DEFAULT_COMPLETION_TIMEOUT_MS = 0L
        /**
         * Public, unlike the others, so callers outside this class can share it.
         */
        const val DEFAULT_PCS_TIMEOUT_MS = 10000L
        private const val DEFAULT_WRITE_TIMEOUT_MS = 10000L

        /**
         * Client config wins when present; otherwise the PCS values are used, falling back to defaults.
         */
        fun resolve(
            clientConfig: NetworkConfig?,
            pcsNetwork: PcsNetwork,
            defaultConnectReadMs: Long = 15000L
        ): PlaybackNetworkTimeouts {
            // The priority for each value is client config, then PCS, then the default. A value
            // set on the client, even 0, is never replaced by PCS.
            val connectTimeoutMs = clientConfig?.connectTimeoutMs
                ?: pcsNetwork.connectTimeoutMs ?: defaultConnectReadMs
            val readTimeoutMs = clientConfig?.readTimeoutMs
                ?: pcsNetwork.readTimeoutMs ?: defaultConnectReadMs
            // Write has its own default and does not follow defaultConnectReadMs. For example,
            // with nothing configured, connect and read are 15000 and write is 10000.
            val writeTimeoutMs = clientConfig?.writeTimeoutMs
                ?: pcsNetwork.writeTimeoutMs ?: DEFAULT_WRITE_TIMEOUT_MS
            val completionTimeoutMs = clientConfig?.completionTimeoutMs
                ?: pcsNetwork.completionTimeoutMs ?: DEFAULT_COMPLETION_TIMEOUT_MS
            return PlaybackNetworkTimeouts(connectTimeoutMs, readTimeoutMs, writeTimeoutMs, completionTimeoutMs)
        }
    }
}
