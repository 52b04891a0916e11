/*
 * Four nullable JSON settings without defaults; every constructor call must pass all four.
 */
package com.solrotix.model.componentfeed

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AutoPlaySettings(
    val automationIdentifier: String?,
    val isDefault: Boolean?,
    val label: String?,
    val type: String?,
)
