/*
 * Describes a service client as a base URL, named endpoint links and extras, each defaulting to
 * empty; headers is @Transient, so serialization leaves it out.
 */
package com.jalnovo.sdk.internal.configuration

import androidx.annotation.Keep
import com.jalvivik.core.networking.Link
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class ExploreServiceClientDefinition(
    override val baseUrl: String = "",
    override val endpoints: Map<String, Link> = emptyMap(),
    override val extras: ExploreServiceClientExtras = ExploreServiceClientExtras(),
    @Transient override var headers: Map<String, String> = emptyMap(),
) : ServiceClientDefinition
