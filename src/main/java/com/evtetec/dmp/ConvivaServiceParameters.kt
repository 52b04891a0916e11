package com.evtetec.dmp

/**
 * Parameters needed to initialize the Conviva SDK service.
 *
 * @property appBrand The brand of application.
 * @property appConfigVersion Version of the configuration.
 * @property applicationName The name of the application.
 * @property appVersion The version of the application.
 * @property plt Platform the player runs on.
 * @property deviceId Device ID
 * @property accountId Account ID
 * @property convivaGatewayUrl Conviva Gateway URL
 * @property convivaCustomerKey Conviva customer key for the application.
 */
data class ConvivaServiceParameters(
    val appBrand : PlaybackSession.AppBrand? = null,
    val appConfigVersion: String? = null,
    val applicationName: String,
    val appVersion: String,
    val plt: PlaybackSession.Platform,
    val deviceId: String? = null,
    val accountId: String? = null,
    val convivaGatewayUrl: String? = null,
    val convivaCustomerKey: String
)
