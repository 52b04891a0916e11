/*
 * Text for a no-matchup message: a title and two subtitle lines.
 */
package com.solrotix.widget.matchup.data.model

data class NoMatchupData(
    val title: String,
    val subtitle1: String,
    val subtitle2: String
)
