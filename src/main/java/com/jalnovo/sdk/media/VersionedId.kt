/*
 * Pairs a string id with an integer version; Moshi generates its JSON adapter.
 */
package com.jalnovo.sdk.media

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
public data class VersionedId(public val id: String, public val version: Int)
