/*
 * Lists the places a bet sheet can be opened from.
 */
package com.evtetec.espnbetsheet

enum class BetOrigin {
    CINCO,
    ARTICLE,
    EMPTY,
    WEB_APP,
    ESPN_WEB_VIEW,
    BET_ACCOUNT_LINK,
}
