package com.solrotix.widget.matchup.data

import com.solrotix.widget.matchup.data.model.TeamMemberLeagueEntry
import com.newrelic.agent.android.instrumentation.Instrumented
import com.newrelic.agent.android.instrumentation.LogInstrumentation
import javax.inject.Inject

@Instrumented
class MatchupRepository @Inject constructor(
    private val dataSource: MatchupDataSource
) {
    /**
     * Returns the provider's list as is; an empty list is passed through without error, and any
     * exception from the provider propagates to the caller.
     */
    suspend fun fetchLeagueEntries(): List<TeamMemberLeagueEntry> {
        val result = dataSource.provider.getTeamMemberLeagueEntries()

        // Logs only the count, so no league names or ids reach the log.
        LogInstrumentation.d(
            "MatchupWidget",
            "[Repository] Fetched ${result.size} league entries"
        )

        return result
    }
}
