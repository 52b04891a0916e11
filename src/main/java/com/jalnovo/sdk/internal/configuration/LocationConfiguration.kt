/*
 * Holds the location timeout, which is 60 when not given.
 */
package com.jalnovo.sdk.internal.configuration

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public data class LocationConfiguration(val timeout: Long = 60L)
