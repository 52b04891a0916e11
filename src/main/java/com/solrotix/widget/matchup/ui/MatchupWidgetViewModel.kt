package com.solrotix.widget.matchup.ui

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.solrotix.mvi.DefaultMviViewModel
import com.solrotix.mvi.MviViewModel2
import com.solrotix.widget.matchup.data.LeagueEntryState
import com.solrotix.widget.matchup.data.MatchupRepository
import com.solrotix.widget.matchup.data.model.MatchupEntry
import com.solrotix.widget.matchup.data.model.TeamMemberLeagueEntry
import com.newrelic.agent.android.instrumentation.Instrumented
import com.newrelic.agent.android.instrumentation.LogInstrumentation

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job

/**
 * ViewModel for the fantasy football matchup widget.
 *
 * It uses a single MVI store to hold the widget's LeagueEntryState.
 */
@Instrumented
class MatchupWidgetViewModel(
    private val repository: MatchupRepository,
    intentDispatcher: CoroutineDispatcher = Dispatchers.IO,
) : ViewModel() {

    /**
     * MVI store holding the widget state.
     */
    val store = DefaultMviViewModel<LeagueEntryState>(
        LeagueEntryState.IdleState,
        viewModelScope,
        intentDispatcher,
        { },
        { },
    )

    /**
     * Reference to the active load job for proper cleanup.
     */
    private var refreshJob: Job? = null

    /**
     * Cancels any in-flight load and starts a new one.
     */
    fun refreshMatchupData() {
        // Cancelling first keeps an older load from finishing later and overwriting the state of
        // the newer one.
        refreshJob?.cancel()

        refreshJob = store.launchIntent { loadMatchup() }
    }

    private suspend fun MviViewModel2<LeagueEntryState>.loadMatchup() {
        // Resetting to IdleState on every load means a previous success or error stays visible
        // only until a new load begins.
        updateState { LeagueEntryState.IdleState }

        val result = runCatching {
            // Only the first league entry is shown. An empty list turns into an error state rather
            // than an exception.
            val entry = repository.fetchLeagueEntries()
                .firstOrNull()
                ?: return@runCatching LeagueEntryState.ErrorState("No league entries found")

            val matchup = repository.fetchMatchupData(
                entry.leagueId,
                entry.teamId,
                entry.segmentId,
                entry.seasonId,
                entry.gameAbbreviation,
            )

            LogInstrumentation.d("MatchupWidget", "[MVI] Data fetched")

            buildMatchupState(entry, matchup)
        }

        result.onSuccess { newState ->
            LogInstrumentation.d("MatchupWidget", "[MVI] State call was success")
            updateState { newState }
        }.onFailure { error ->
            if (error is CancellationException) throw error
            LogInstrumentation.e("MatchupWidget", "[MVI] Error: ${error.message}", error)
            // A failure with a null message becomes an ErrorState with an empty string.
            updateState { LeagueEntryState.ErrorState(error.message.orEmpty()) }
        }
    }

    /**
     * Before the draft is complete, the status text is built from the draft type and date. For
     * example, type "Snake" with date "Sep 1" gives "Snake Draft Sep 1", while a blank type and
     * blank date give "Draft Not Yet Scheduled". After the draft, the scoreboard's matchups are shown;
     * a scoreboard without matchups is an error.
     */
    private fun buildMatchupState(entry: TeamMemberLeagueEntry, data: MatchupEntry): LeagueEntryState {
        val header = LeagueEntryState.LeagueInfo(entry.leagueName, entry.teamLogoUrl)
        if (!entry.drafted) {
            val draftLabel = entry.draftTypeDescription
                ?.takeUnless { it.isBlank() }
                ?.let { "$it Draft" }
                ?: "Draft"
            val status = entry.draftDate
                ?.takeUnless { it.isBlank() }
                ?.let { "$draftLabel $it" }
                ?: "$draftLabel Not Yet Scheduled"
            return LeagueEntryState.SuccessState(
                header,
                LeagueEntryState.DraftStatus.OfflineDraft(status),
                System.currentTimeMillis(),
                false,
            )
        }
        if (data.matchups.firstOrNull() != null) {
            return LeagueEntryState.SuccessState(
                header,
                LeagueEntryState.DraftStatus.PendingDraft(data.matchups),
                System.currentTimeMillis(),
                false,
            )
        }
        return LeagueEntryState.ErrorState("Matchup not found")
    }

    /**
     * Cancels any in-flight load when the ViewModel is destroyed.
     */
    override fun onCleared() {
        super.onCleared()

        // Cancelling on clear stops a load that is still running from writing state after the
        // ViewModel is gone.
        refreshJob?.cancel()
    }
}
