/*
 * Declares two suspend Retrofit calls, one for a member's league entries by swid and one for a
 * league's scoreboard narrowed to a team, both passing cookies as headers.
 */
package com.melrolio.fantasyservice.widgets.matchup

import com.melrolio.fantasyservice.widgets.matchup.model.ServiceMatchupEntry
import com.melrolio.fantasyservice.widgets.matchup.model.TeamMemberLeagueEntry
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Path
import retrofit2.http.Query

interface MatchupApi {

	/**
	 * swid is inserted into the path without escaping; each Cookie argument is added as its own
	 * Cookie header, with its value sent as given.
	 */
	@GET("apis/v3/members/{swid}/teamMemberLeagueEntries")
	suspend fun getTeamMemberLeagueEntries(
		@Path("swid", encoded = true) swid: String,
		@Query("view") view: String,
		@Query("filter") filter: String,
		@Header("Cookie") cookieS2Token: String,
		@Header("Cookie") cookieSwid: String
	): List<TeamMemberLeagueEntry>

	/**
	 * Unlike swid above, these path values are URL-encoded by Retrofit, since encoded defaults to
	 * false.
	 */
	@GET("apis/v3/games/{gameAbbrev}/seasons/{seasonId}/segments/{segmentId}/leagues/{leagueId}/scoreboard")
	suspend fun getScoreboard(
		@Path("gameAbbrev") gameAbbrev: String,
		@Path("seasonId") seasonId: String,
		@Path("segmentId") segmentId: String,
		@Path("leagueId") leagueId: String,
		@Query("view") view: String,
		@Query("teamId") teamId: String,
		@Header("Cookie") cookieS2Token: String,
		@Header("Cookie") cookieSwid: String
	): ServiceMatchupEntry
}
