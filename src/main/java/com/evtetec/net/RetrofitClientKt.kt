/*
 * Defaults for the client builder: offline staleness in days, timeouts in seconds, and cache size
 * in bytes (50 MiB).
 */
@file:JvmName("RetrofitClientKt")

package com.evtetec.net

internal const val MAX_STALE_DAYS = 3

internal const val DEFAULT_READ_TIMEOUT_SECONDS : Long = 15

internal const val DEFAULT_CONNECT_TIMEOUT_SECONDS : Long = 15

internal const val CACHE_MAX_SIZE : Long = 50 * 1024 * 1024
