/*
 * Moshi-serializable record of the client application's id, name and version.
 */
package com.jalnovo.sdk.internal.eventedge.fedcontext

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ApplicationContext (
    val id: String,
    val name: String,
    val version: String
)
