/*
 * Holds one analytics event as a flat set of named counts and text attributes, which Moshi
 * converts to and from JSON by mapping each property to its own JSON key.
 */
package com.solrotix.fantasy.activity.browser.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AnalyticsResponse(

	@Json(name = "eventName")
	val eventName: String? = null,

	@Json(name = "Leagues Viewed")
	val leaguesViewed: Int = 0,

	@Json(name = "Videos Viewed")
	val videosViewed: Int = 0,

	@Json(name = "Social Shares")
	val socialShares: Int = 0,

	@Json(name = "Playercards Viewed")
	val playerCardsViewed: Int = 0,

	@Json(name = "Transactions Made")
	val transactionsMade: Int = 0,

	@Json(name = "Did Swipe Carousel")
	val didSwipeCarousel: String? = null,

	@Json(name = "Number Of Carousel Swipes")
	val numberOfCarouselSwipes: Int = 0,

	@Json(name = "Sport")
	val sport: String? = null,

	@Json(name = "CurrentSectioninApp")
	val currentSectionInApp: String? = null,

	@Json(name = "Time Spent")
	val timeSpent: Int = 0,

	@Json(name = "Registration Status")
	val registrationStatus: String? = null,

	@Json(name = "User Agent")
	val userAgent: String? = null,

	@Json(name = "Language Code")
	val languageCode: String? = null,

	@Json(name = "Platform")
	val platform: String? = null,

	@Json(name = "AppName")
	val appName: String? = null,

	@Json(name = "SWID")
	val swid: String? = null,

	@Json(name = "Previous Page")
	val previousPage: String? = null,

	@Json(name = "Cinco Build Number")
	val cincoBuildNumber: Int = 0,

	@Json(name = "Plays Fantasy")
	val playsFantasy: String? = null,

	@Json(name = "League Manager")
	val leagueManager: String? = null,

	@Json(name = "Fantasy Teams")
	val fantasyTeams: String? = null,

	@Json(name = "UserHasFavorites")
	val hasFavorites: String? = null,

	@Json(name = "NavMethod")
	val navMethod: String? = null,

	@Json(name = "hidebetting")
	val hideBetting: String? = null,

	@Json(name = "betaccountlinked")
	val betAccountLinked: String? = null,

	@Json(name = "GameID")
	val gameId: String? = null,

	@Json(name = "GameName")
	val gameName: String? = null,

	@Json(name = "bettype")
	val betType: String? = null,

	@Json(name = "League")
	val league: String? = null
)
