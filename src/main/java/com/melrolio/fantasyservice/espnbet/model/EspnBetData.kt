/*
 * Holds the text, links and nested settings for a notice shown before leaving the app for an
 * outside site. Every field has a default, so a partial or empty JSON object still yields a full
 * value.
 */
package com.melrolio.fantasyservice.espnbet.model

import com.squareup.moshi.JsonClass

/**
 * Moshi code generation builds this class's adapter. Only key and the two accessibility labels are
 * nullable, and absent fields take these defaults through the defaults constructor.
 */
@JsonClass(generateAdapter = true)
data class EspnBetData(
    val key: String? = null,
    val hrefPatterns: List<String> = listOf("https://www.harborwager.example", "https://harborwager-link.example"),
    val analytics: Analytics = Analytics(),
    val continueText: String = "Go to Harbor Wager",
    val headingFantasyApp: String = "You are now leaving the Northwind Fantasy App...",
    val headingTournamentChallengeApp: String = "You are now leaving the Northwind Tournament Challenge App...",
    val logo: Logo = Logo(),
    val primaryText: String = "21+ Gambling Problem? Call 1-800-GAMBLER. You are about to leave northwind.example and a different terms of use and privacy policy will apply. By proceeding, you agree and understand that Northwind Media Group is not responsible for the site you are about to access.",
    val primaryTextMobile: String = "21+ Gambling Problem? Call 1-800-GAMBLER. You are about to leave northwind.example and a different terms of use and privacy policy will apply. By proceeding, you agree and understand that Northwind Media Group is not responsible for the site you are about to access.",
    val remember: Remember = Remember(),
    val accessibilityLabelButton: String? = null,
    val accessibilityLabelCheckbox: String? = null,
    val termsOfUseUrl: String = "https://harborwager-help.example/hc/en-us/articles/19677753727245-Terms-of-Use",
    val termsOfUseSubstring: String = "terms of use",
    val privacyPolicyUrl: String = "https://www.harbor-gaming.example/privacy-policy",
    val privacyPolicySubstring: String = "privacy policy",
)
