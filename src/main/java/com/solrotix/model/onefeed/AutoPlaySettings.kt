/*
 * JSON-mapped record of auto-play options whose four fields are all nullable without defaults.
 */
package com.solrotix.model.onefeed

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AutoPlaySettings(
    val automationIdentifier: String?,
    val isDefault: Boolean?,
    val label: String?,
    val type: String?
)
