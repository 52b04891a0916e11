package com.melrolio.fantasyservice.espnbet.model

import com.squareup.moshi.JsonClass

/**
 * Missing exitModal becomes an empty list, so selectors never see null for it.
 */
@JsonClass(generateAdapter = true)
data class BetConfig(
    val exitModal: List<BetSheetData> = emptyList(),
    val accountLink: AccountLinkConfig? = null,
    val accountUnlink: AccountLinkConfig? = null
)
