/*
 * Fetches fantasy matchup data for a widget. Each suspend method reads the current session from
 * the identity service, calls the matchup API with the session's s2 token and SWID written as
 * cookie strings, and maps the response into the widget's own model classes. Both constructor
 * values are typed Any and cast at each use, so a value of the wrong type throws
 * ClassCastException only when a method runs.
 */
package com.solrotix.fantasy.widgets.matchupwidget

import com.evtetec.mydisney.OneIdService
import com.melrolio.fantasyservice.widgets.matchup.MatchupApi
import com.solrotix.widget.matchup.data.model.MatchupEntry
import com.solrotix.widget.matchup.data.model.TeamMemberLeagueEntry
import com.google.android.gms.internal.ads.v01
import com.google.android.gms.internal.ads.zz0

class FantasyMatchupWidgetDataProvider(val serviceContainer: Any, val oneIdService: Any) : zz0 {

    // When used as an ads callback, both values are passed on as strings.
    override fun b(target: Any?) {
        (target as v01).d(serviceContainer as String, oneIdService as String)
    }

    /**
     * Passes its arguments to getScoreboard in a different order than they arrive here, with a
     * fixed view name placed between leagueId and teamId.
     */
    suspend fun getMatchup(
        leagueId: String,
        teamId: String,
        segmentId: String,
        sport: String,
        seasonId: String
    ): MatchupEntry {
        val session = (oneIdService as OneIdService).sessionCoroutines()
        val entry = (serviceContainer as MatchupApi).getScoreboard(
            sport, seasonId, segmentId, leagueId, "widget_matchup", teamId,
            "espn_s2=${session.s2Token}", "SWID=${session.swid}"
        )
        // Copies the API entry into the widget model field by field; the two teams of each matchup
        // are kept as the service's entries. An empty matchups list stays empty.
        return entry.run {
            MatchupEntry(
                gameId, matchupEntryId, leagueName, ArrayList(matchups.map {
                    com.solrotix.widget.matchup.data.model.Matchup(
                        matchupPeriodId = it.matchupId,
                        homeTeam = it.homeTeam,
                        awayTeam = it.awayTeam
                    )
                }),
                sportLogoUrl
            )
        }
    }

    suspend fun getTeamMemberLeagueEntries(): List<TeamMemberLeagueEntry> {
        val session = (oneIdService as OneIdService).sessionCoroutines()
        // The SWID is sent twice, as the first argument and inside the cookie string, along with a
        // fixed filter JSON that names the H2H_POINTS scoring type.
        val entries = (serviceContainer as MatchupApi).getTeamMemberLeagueEntries(
            session.swid,
            "widget_teamMemberLeagueEntries",
            """{"filterScoringTypes":{"value":["H2H_POINTS"]}}""",
            "espn_s2=${session.s2Token}",
            "SWID=${session.swid}"
        )
        // Fields are passed by position, so the twelve arguments must stay in constructor order;
        // an empty API list yields an empty list.
        return entries.map { matchupApiTeamMemberLeagueEntry ->
            matchupApiTeamMemberLeagueEntry.run {
                TeamMemberLeagueEntry(leagueId, seasonId, leagueName, teamAbbreviation, draftDate,
                    draftTypeDescription, drafted, leagueSeasonComplete, teamId, segmentId,
                    gameAbbreviation, teamLogoUrl)
            }
        }
    }
}
