/*
 * Inputs that WidgetInjectorModule reads to build MatchupDataSource: the matchup data provider.
 */
package com.solrotix.widget.matchup.inject

import com.solrotix.fantasy.widgets.matchupwidget.FantasyMatchupWidgetDataProvider

data class WidgetMatchupDependencies (
    val matchupWidgetDataProvider: FantasyMatchupWidgetDataProvider,
)
