/*
 * Fetches the team's league entries and one league's scoreboard from the host's data provider,
 * logging a count before each result is returned unchanged. Both methods suspend and pass the
 * provider's output through without filtering or catching, so any exception from the provider
 * reaches the caller.
 */
package com.solrotix.widget.matchup.data

import com.solrotix.widget.matchup.data.model.MatchupEntry
import com.solrotix.widget.matchup.data.model.TeamMemberLeagueEntry
import com.newrelic.agent.android.instrumentation.Instrumented
import com.newrelic.agent.android.instrumentation.LogInstrumentation
import javax.inject.Inject

@Instrumented
class MatchupRepository @Inject constructor(
    private val dataSource: MatchupDataSource
) {
    /**
     * Returns the provider's list as is; an empty list simply logs a count of zero.
     */
    suspend fun fetchLeagueEntries(): List<TeamMemberLeagueEntry> {
        val result = dataSource.provider.getTeamMemberLeagueEntries()

        LogInstrumentation.d(
            "MatchupWidget",
            "[Repository] Fetched ${result.size} league entries"
        )

        return result
    }

    /**
     * The scoreboard of one league's segment for the given team, as the provider returns it.
     */
    suspend fun fetchMatchupData(
        leagueId: String,
        teamId: String,
        segmentId: String,
        seasonId: String,
        gameAbbreviation: String,
    ): MatchupEntry {
        // The provider calls the game abbreviation sport; the other identifiers pass through under
        // their own names.
        val result = dataSource.provider.getMatchup(
            leagueId = leagueId,
            teamId = teamId,
            segmentId = segmentId,
            sport = gameAbbreviation,
            seasonId = seasonId,
        )

        LogInstrumentation.d(
            "MatchupWidget",
            "[Repository] Fetched ${result.matchups.size} matchups"
        )

        return result
    }
}
