package com.solrotix.fantasy.application.telemetry

import com.solrotix.fantasy.application.telemetry.subscriberType

/** Provides Application data to all Omniture tracking calls. */
internal data class OmnitureSession
/**
 * @param loggedIn Logged into E4A
 * @param swid SWID
 * @param hasFavorites If application has any user favorite team(s) set
 * @param languageCode Application language preference
 * @param previewTimeRemainingPercentage Preview session time remaining for logged out
 * @param deviceOrientation Device orientation (portrait or landscape) at the time of launch
 * @param tablet Device screen size
 * @param appName AppName value before remapping
 * @param userAgent User agent value before remapping
 * @param edition If the user is fantasy only or auto selected based on fantasy sports the user has
 * played in the past
 * @param didUseSplitScreen If device was in split screen mode at any point during the user session
 * @param googleAdId Google Advertising ID
 * @param authenticationStatus Data-studio friendly string representation of the logged in
 * status
 * @param autoplaySetting Autoplay setting about video playback
 * @param playsFantasy If the user plays fantasy
 * @param fantasyAppUser If the user play and played fantasy in the E4A application
 * @param dssId DSS ID
 * @param deviceName Sending device model
 * @param timeSinceLaunch Time since launch
 * @param airplaneMode User is in an airplane mode
 * @param wifiConnected User is connected to a wifi network or not
 * @param internetConnected User is connected to a Internet
 * @param entitlements Data-studio friendly list of user entitlements
 * @param disneyPlusBundle If the user is an active Disney Plus Bundle subscriber
 * @param subscriberType Data-studio friendly string representation of user subscription status
 * @param notificationsEnabled Are notifications enabled
 * @param activeProviders Active providers represented by name
 * @param hasEspnPlus Does the user are ESPN+ or ESPN Bundle subscriber
 * @param isDarkModeEnabled User selected dark mode
 * @param dsDeviceId Disney device ID
 */
(
  val loggedIn: Boolean = false,
  val swid: String = "",
  val hasFavorites: Boolean = false,
  val languageCode: String = "",
  val previewTimeRemainingPercentage: String = "",
  val deviceOrientation: Int = 0,
  private val tablet: Boolean = false,
  val appName: String = "",
  val userAgent: String = "",
  val edition: String = "",
  private val didUseSplitScreen: Boolean = false,
  val googleAdId: String = "",
  val authenticationStatus: String = "",
  val autoplaySetting: String = "",
  val playsFantasy: String = "",
  val fantasyAppUser: Boolean = false,
  val dssId: String,
  val deviceName: String = "",
  val timeSinceLaunch: Long = 0,
  val airplaneMode: Boolean = false,
  val wifiConnected: Boolean = false,
  val internetConnected: Boolean = false,
  val entitlements: String,
  val disneyPlusBundle: Boolean = false,
  val subscriberType: String = subscriberType(null),
  val notificationsEnabled: Boolean = false,
  val activeProviders: Set<String> = setOf(),
  private val hasEspnPlus: Boolean,
  val isDarkModeEnabled: Boolean,
  val dsDeviceId: String,
)
