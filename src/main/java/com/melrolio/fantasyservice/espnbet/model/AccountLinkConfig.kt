/*
 * Four optional text fields, each null unless supplied, read from JSON by
 * AccountLinkConfigJsonAdapter.
 */
package com.melrolio.fantasyservice.espnbet.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AccountLinkConfig(
    val navigationTitle: String? = null,
    val heading: String? = null,
    val description: String? = null,
    val buttonText: String? = null
)
