/*
 * Moshi model of one scoreboard matchup, pairing away and home teams with the matchup's JSON id
 * and name.
 */
package com.melrolio.fantasyservice.widgets.matchup.model

import com.squareup.moshi.Json

data class ServiceMatchup(
	@Json(name = "away")
	val awayTeam: ServiceTeamEntry,
	@Json(name = "home")
	val homeTeam: ServiceTeamEntry,
	@Json(name = "id")
	val matchupId: Int,
	@Json(name = "name")
	val matchupName: String
)
