/*
 * Lists player placements, each tied to a string key, and resolves a key back to its constant.
 */
package com.solrotix.android.media.model

enum class PlayerViewType(val type: String) {
    HOME_FEED_INLINE("home_feed_inline"),
    HOME_FEED_HERO("home_feed_hero"),
    HOME_FEED_CAROUSEL("home_feed_carousel"),
    WATCH_TAB_CAROUSEL("watch_tab_carousel"),
    VOD_FULL_SCREEN("vod_full_screen"),
    LIVE_FULL_SCREEN("live_full_screen"),
    NONE("");

    companion object {
        /**
         * Matching is exact and case-sensitive, and null or unknown input falls back to NONE, e.g.
         * "vod_full_screen" gives VOD_FULL_SCREEN but "VOD_FULL_SCREEN" gives NONE.
         */
        fun getPlayerViewType(type: String?): PlayerViewType {
            return when (type) {
                HOME_FEED_INLINE.type -> HOME_FEED_INLINE
                HOME_FEED_HERO.type -> HOME_FEED_HERO
                HOME_FEED_CAROUSEL.type -> HOME_FEED_CAROUSEL
                WATCH_TAB_CAROUSEL.type -> WATCH_TAB_CAROUSEL
                VOD_FULL_SCREEN.type -> VOD_FULL_SCREEN
                LIVE_FULL_SCREEN.type -> LIVE_FULL_SCREEN
                else -> NONE
            }
        }
    }
}
