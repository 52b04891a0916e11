/*
 * Moshi model of a scoreboard result, holding league and game details plus its matchups, with the
 * JSON id and sportLogo keys renamed.
 */
package com.melrolio.fantasyservice.widgets.matchup.model

import com.squareup.moshi.Json

data class ServiceMatchupEntry(
	val gameId: Int,
	@Json(name = "id")
	val matchupEntryId: Int,
	val leagueName: String,
	val matchups: List<ServiceMatchup>,
	@Json(name = "sportLogo")
	val sportLogoUrl: String
)
