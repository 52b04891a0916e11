/*
 * Moshi model of one league entry from getTeamMemberLeagueEntries; only draftDate,
 * draftTypeDescription and teamLogoUrl are nullable. Its gameAbbreviation, seasonId, segmentId,
 * leagueId and teamId are Strings, as getScoreboard's parameters are.
 */
package com.melrolio.fantasyservice.widgets.matchup.model

import com.squareup.moshi.Json

data class TeamMemberLeagueEntry(
	val leagueId: String,
	val seasonId: String,
	val leagueName: String,
	@Json(name = "teamAbbrev")
	val teamAbbreviation: String,
	val draftDate: String?, // draft date
	@Json(name = "draftTypeDesc")
	val draftTypeDescription: String?, // draft type description
	val drafted: Boolean,
	val leagueSeasonComplete: Boolean,
	val teamId: String,
	val segmentId: String,
	@Json(name = "gameAbbrev")
	val gameAbbreviation: String,
	@Json(name = "teamLogo")
	val teamLogoUrl: String?
)
