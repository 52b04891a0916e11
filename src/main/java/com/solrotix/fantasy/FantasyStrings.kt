package com.solrotix.fantasy

import androidx.annotation.StringRes

/**
 * The app's string resources under the names its screens, modules and notifications read them by.
 * Each value is a string resource id, to be read through StringHelper or a Context.
 */
object FantasyStrings {
    /** Notification channel ids: the in-app (foreground) and the background alerts channel. */
    @StringRes val FOREGROUND_CHANNEL = R.string.notification_channel_foreground_id
    @StringRes val BACKGROUND_CHANNEL = R.string.notification_channel_background_id

    /** The sound the rich notifications play. */
    @StringRes val SOUND_URI = R.string.notification_sound_resource

    /** The paywall's error dialogs: a load failure, and content not offered in the user's location. */
    @StringRes val paywallErrorGeneric = R.string.error_paywall_load
    @StringRes val paywallErrorLocation = R.string.error_paywall_location

    /** The start's error screen when Google Play services are missing (message and code). */
    @StringRes val playServicesErrorMessage = R.string.google_play_error_a2_2
    @StringRes val playServicesErrorDetail = R.string.google_play_error_code_a2_2

    /** The start's error screen when there is no internet connection (message and code). */
    @StringRes val noInternetErrorMessage = R.string.network_error_p3
    @StringRes val noInternetErrorDetail = R.string.network_error_code_p3

    /** The web app service's API: host, path (its version) and the v1 endpoint (config file). */
    @StringRes val webAppApiHost = R.string.web_app_config_base
    @StringRes val webAppApiPath = R.string.web_app_config_version
    @StringRes val webAppV1ApiEndpoint = R.string.web_app_config_filename

    /** The commerce product builder's key. */
    @StringRes val PRODUCT_BUILDER_IOS_COMMERCE_V2 = R.string.product_builder_ios_commerce_v2
}
