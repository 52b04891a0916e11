/*
 * Moshi reads and writes this single-field result through its generated adapter.
 */
package com.melrolio.fantasyservice.logo.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ImageUploadResponse(
        val uri: String
)
