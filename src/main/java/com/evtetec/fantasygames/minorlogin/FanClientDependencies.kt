/*
 * Settings for the fan client; empty defaults keep those device headers off requests.
 */
package com.evtetec.fantasygames.minorlogin

data class FanClientDependencies(
    val fanApiAppId: String,
    val deviceName: String = "",
    val deviceType: String = "",
    val personalizationSource: String = "",
)
