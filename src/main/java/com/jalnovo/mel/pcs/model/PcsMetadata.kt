/*
 * Identifies a document by target, id and version; every field has a default, so each may be
 * omitted from JSON.
 */
package com.jalnovo.mel.pcs.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PcsMetadata(
    val targetObjectId: String = "00000000-0000-0000-0000-000000000000",
    val documentId: String = "00000000-0000-0000-0000-000000000000",
    val documentVersion: String = "v0"
)
