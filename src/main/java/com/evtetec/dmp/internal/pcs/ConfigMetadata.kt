/*
 * Document metadata: identifier, version and target object identifier, each nullable.
 */
package com.evtetec.dmp.internal.pcs

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class ConfigMetadata(
    val documentId: String?,
    val documentVersion: String?,
    val targetObjectId: String?
)
