/*
 * Moshi-parsed client definition whose properties all default to empty values when JSON keys are
 * absent.
 */
package com.jalnovo.sdk.internal.configuration

import com.jalvivik.core.networking.Link
import com.squareup.moshi.JsonClass
import kotlin.jvm.Transient

@JsonClass(generateAdapter = true)
data class DefaultServiceClientDefinition(
    override val baseUrl: String = "",
    override val endpoints: Map<String, Link> = mapOf(),
    override val extras: NullClientExtras = NullClientExtras(),
    @field:Transient
    override var headers: Map<String, String> = mapOf()
) : ServiceClientDefinition
