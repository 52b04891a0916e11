package com.solrotix.widget.matchup.data

import com.solrotix.widget.matchup.data.model.Matchup

sealed class LeagueEntryState {
    data class SuccessState(
        val leagueInfo: LeagueInfo,
        val viewType: DraftStatus,
        val lastUpdated: Long,
        val isRefreshing: Boolean,
    ) : LeagueEntryState()
    data class ErrorState(val message: String) : LeagueEntryState()

    /**
     * OfflineDraft carries text to show and PendingDraft the scoreboard's matchups; UnavailableDraft
     * carries no data, so it compares by identity rather than value.
     */
    sealed class DraftStatus() {
        data class OfflineDraft(val message: String, val banner: String? = null) : DraftStatus()
        data class PendingDraft(val matchups: List<Matchup>): DraftStatus()
        class UnavailableDraft() : DraftStatus()
    }
    data class LeagueInfo(
        val leagueName: String,
        val leagueLogoUrl: String?,
    )
    /**
     * Initial state before any load has produced Success or Error.
     */
    object IdleState : LeagueEntryState()
}
