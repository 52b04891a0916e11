/*
 * One league a team belongs to, with the league, team, segment, season and game identifiers that
 * MatchupRepository.fetchMatchupData takes, plus draft and season status.
 */
package com.solrotix.widget.matchup.data.model

data class TeamMemberLeagueEntry(
    val leagueId: String,
    val seasonId: String,
    val leagueName: String,
    val teamAbbreviation: String?,
    val draftDate: String?,
    val draftTypeDescription: String?,
    val drafted: Boolean,
    val leagueSeasonComplete: Boolean,
    val teamId: String,
    val segmentId: String,
    val gameAbbreviation: String,
    val teamLogoUrl: String?
)
