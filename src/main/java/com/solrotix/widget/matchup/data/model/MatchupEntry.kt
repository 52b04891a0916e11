/*
 * One league's scoreboard from the provider, with its matchups and sport logo.
 */
package com.solrotix.widget.matchup.data.model

import java.util.ArrayList

data class MatchupEntry(
    val gameId: Int,
    val matchupEntryId: Int,
    val leagueName: String,
    val matchups: ArrayList<Matchup>,
    val sportLogoUrl: String
)
