/*
 * Maps the JSON keys tabBar_checkSum and tabBar onto checkSum and tabs; no property has a default.
 */
package com.solrotix.model.configuration

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class TabBarConfiguration(
    @Json(name = "tabBar_checkSum")
    val checkSum: Int,
    val currentTrigger: Int,
    @Json(name = "tabBar")
    val tabs: List<Tab>,
)
