/*
 * Holds an optional session lifetime in seconds, null when unset.
 */
package com.jalnovo.sdk.internal.configuration

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SessionConfigurationExtras(val ttlSeconds: Long?)
