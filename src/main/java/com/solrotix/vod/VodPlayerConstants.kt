/*
 * Shared string keys for Intent or Bundle extras used around the Vod player, so the code that
 * writes an extra and the code that reads it use the same name.
 */
package com.solrotix.vod

object VodPlayerConstants {
    // Extras Constants
    const val EXTRA_MEDIA_DATA = "espnmedia"
    const val EXTRA_MEDIA_SINGLE_PLAY = "espnmediasingleplay"
    const val EXTRA_MEDIA_SUPPORT_FANTASY_UP_NEXT = "espnmediasupportfantasyupnext"
    const val EXTRA_SWID = "swid"
    const val EXTRA_SECTION_CONFIG_UID = "section_config_uid"
    const val EXTRA_BUNDLE = "vod_bundle_extra"
    const val EXTRA_CLIENT_CONFIG = "client_config"
    const val EXTRA_IS_AUTHED_CONTENT = "is_authed_content"
    /**
     * The values here vary in style, including camelCase and spaced text, so each must be copied
     * exactly wherever it is read.
     */
    const val EXTRA_BACK_TO_PLAYER = "backToPlayer"
    const val LAUNCHED_FROM_NOTIFICATION = "Launched From Notification"
    const val EXTRA_SEARCH_QUERY = "search_query"
    const val SHOULD_LAUNCH_HOME_SCREEN = "should_launch_home_screen"
    const val EXTRA_IS_DEEPLINK = "extra_is_deeplink"
}
