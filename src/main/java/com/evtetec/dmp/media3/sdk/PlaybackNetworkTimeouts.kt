/*
 * Holds four playback network timeouts in milliseconds. resolve fills each one from the client
 * config first, then from the PCS network settings, then from a built-in default.
 */
package com.evtetec.dmp.media3.sdk

import com.evtetec.dmp.NetworkConfig
import com.evtetec.dmp.internal.pcs.PcsNetwork

data class PlaybackNetworkTimeouts(
    val connectTimeoutMs: Long,
    val readTimeoutMs: Long,
    val writeTimeoutMs: Long,
    val completionTimeoutMs: Long,
) {
    companion object {
        private const val DEFAULT_WRITE_TIMEOUT_MS = 10_000L
        private const val DEFAULT_COMPLETION_TIMEOUT_MS = 0L

        /**
         * For example, a null client readTimeoutMs with a PCS value of 20_000 gives 20_000. If
         * both are null, the result is defaultConnectReadMs, which is 15_000 unless a caller
         * passes another value.
         */
        fun resolve(clientConfig: NetworkConfig?, pcsNetwork: PcsNetwork, defaultConnectReadMs: Long = 15_000): PlaybackNetworkTimeouts {
            return PlaybackNetworkTimeouts(
                connectTimeoutMs = clientConfig?.connectTimeoutMs ?: pcsNetwork.connectTimeoutMs ?: defaultConnectReadMs,
                readTimeoutMs = clientConfig?.readTimeoutMs ?: pcsNetwork.readTimeoutMs ?: defaultConnectReadMs,
                writeTimeoutMs = clientConfig?.writeTimeoutMs ?: pcsNetwork.writeTimeoutMs ?: DEFAULT_WRITE_TIMEOUT_MS,
                completionTimeoutMs = clientConfig?.completionTimeoutMs ?: pcsNetwork.completionTimeoutMs ?: DEFAULT_COMPLETION_TIMEOUT_MS,
            )
        }
    }
}
