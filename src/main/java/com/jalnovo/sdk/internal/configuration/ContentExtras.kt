package com.jalnovo.sdk.internal.configuration

import com.squareup.moshi.JsonClass

/**
 * @property queryIdDefaults The persisted query id to use for each content query, by query name.
 */
@JsonClass(generateAdapter = true)
public data class ContentExtras(
    val queryIdDefaults: Map<String, String> = emptyMap()
) : ServiceExtras
