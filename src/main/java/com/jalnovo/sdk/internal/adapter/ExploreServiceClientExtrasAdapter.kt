package com.jalnovo.sdk.internal.adapter

import com.jalnovo.sdk.internal.configuration.ExploreServiceClientExtras
import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson

/**
 * Reads and writes the explore service's client extras as the JSON object they are: each name
 * with its object of values. Moshi can't make the map subclass itself, so the entries are read as
 * a plain map and copied in.
 */
class ExploreServiceClientExtrasAdapter {

    @FromJson
    fun deserialize(json: Map<String, @JvmSuppressWildcards Map<String, Any?>>): ExploreServiceClientExtras =
        ExploreServiceClientExtras().apply { putAll(json) }

    @ToJson
    fun serialize(src: ExploreServiceClientExtras): Map<String, @JvmSuppressWildcards Map<String, Any?>> = src
}
