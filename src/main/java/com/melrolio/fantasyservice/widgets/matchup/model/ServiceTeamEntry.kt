/*
 * Moshi model of one team in a matchup, renaming short JSON keys such as abbrev, points and
 * projectedPointsLive. overallRecord maps to the field-less EmptyMatchupModel, so record is the
 * only property that carries the record, as a summary string.
 */
package com.melrolio.fantasyservice.widgets.matchup.model

import com.squareup.moshi.Json

data class ServiceTeamEntry(
	@Json(name = "abbrev")
	val teamAbbreviation: String,
	@Json(name = "finalRank")
	val finalStanding: String,
	@Json(name = "id")
	val teamId: String,
	@Json(name = "logo")
	val teamLogoUrl: String,
	@Json(name = "name")
	val teamName: String,
	val overallRecord: EmptyMatchupModel,
	@Json(name = "points")
	val totalPoints: Double,
	val projectedPoints: Double,
	@Json(name = "projectedPointsLive")
	val liveProjectedPoints: Double,
	@Json(name = "record")
	val recordSummary: String,
	val winProbability: Double
)
