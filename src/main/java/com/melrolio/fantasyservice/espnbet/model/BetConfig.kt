package com.melrolio.fantasyservice.espnbet.model

import com.squareup.moshi.JsonClass

/**
 * Missing exitModal becomes an empty list, so selectors never see null for it. kambiId is the bet
 * sheet's id (the sheet opens only when it is non-empty) and accountLinked the bet account's link
 * state.
 */
@JsonClass(generateAdapter = true)
data class BetConfig(
    val exitModal: List<BetSheetData> = emptyList(),
    val accountLink: AccountLinkConfig? = null,
    val accountUnlink: AccountLinkConfig? = null,
    val kambiId: String? = null,
    val accountLinked: Boolean = false
)
