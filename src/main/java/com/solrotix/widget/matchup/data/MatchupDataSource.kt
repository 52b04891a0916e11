/*
 * Holds the host's matchup data provider for the repository to call.
 */
package com.solrotix.widget.matchup.data

import com.solrotix.fantasy.widgets.matchupwidget.FantasyMatchupWidgetDataProvider

class MatchupDataSource(
    val provider: FantasyMatchupWidgetDataProvider
)
