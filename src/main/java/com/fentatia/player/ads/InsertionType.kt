/*
 * Lists the kinds of inserted item, such as ads, bumpers, cards and slates.
 */
package com.fentatia.player.ads

enum class InsertionType {
    AD,
    BRAND_BUMPER,
    SLUG,
    CONTENT_PROMO,
    NOAH_CARD,
    TUNE_IN_CARD,
    SLATE,
    UNKNOWN
}
