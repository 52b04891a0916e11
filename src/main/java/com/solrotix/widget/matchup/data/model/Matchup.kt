package com.solrotix.widget.matchup.data.model

import com.melrolio.fantasyservice.widgets.matchup.model.ServiceTeamEntry

/**
 * One matchup of a scoreboard: its id and the two teams as the service gave them.
 */
data class Matchup(
    val matchupPeriodId: Int,
    val homeTeam: ServiceTeamEntry,
    val awayTeam: ServiceTeamEntry
)
