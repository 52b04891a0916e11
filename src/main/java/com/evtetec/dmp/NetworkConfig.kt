package com.evtetec.dmp

/**
 * @param connectTimeoutMs Set the default connect timeout for new connections.
 * @param readTimeoutMs Set the default read timeout for new connections.
 * @param writeTimeoutMs Set the default write timeout for new connections.
 */
data class NetworkConfig(
    val connectTimeoutMs: Long = 10000,
    val readTimeoutMs: Long = 10000,
    val writeTimeoutMs: Long = 10000,
    val completionTimeoutMs: Long = 0
)
