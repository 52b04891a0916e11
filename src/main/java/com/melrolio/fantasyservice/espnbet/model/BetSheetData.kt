/*
 * Holds the texts, logo, remember settings, legal links and version for one exit-modal entry.
 * Moshi generates its adapter, so properties without defaults (continueText, logo,
 * primaryTextMobile, remember, termsOfUseUrl, privacyPolicyUrl) must be present in the JSON. The
 * others fall back to the values shown, and calloutTextMobileTc is read from key
 * calloutTextMobileTC.
 */
package com.melrolio.fantasyservice.espnbet.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class BetSheetData(
  val key: String? = null,
  val analytics: Analytics = Analytics(),
  val calloutTextMobile: String = "",
  @Json(name = "calloutTextMobileTC")
  val calloutTextMobileTc: String = "",
  val continueText: String,
  val headingFantasyApp: String = "You are now leaving the ESPN Fantasy App...",
  val headingTournamentChallengeApp: String = "You are now leaving the ESPN Tournament Challenge App...",
  val logo: Logo,
  val primaryTextMobile: String,
  val remember: Remember,
  val accessibilityLabelButton: String? = null,
  val accessibilityLabelCheckbox: String? = null,
  val termsOfUseUrl: String,
  val termsOfUseSubstring: String = "terms of use",
  val privacyPolicyUrl: String,
  val privacyPolicySubstring: String = "privacy policy",
  val exitModalVersion: Int = 0
)
