/*
 * Immutable record of four required strings; Moshi reads and writes it as JSON through its
 * generated adapter.
 */
package com.jalnovo.sdk.pqoe.models

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PlaybackConfigVersion(val documentId: String,
                      val documentVersion: String,
                      val namespace: String,
                      val targetObjectId: String)
