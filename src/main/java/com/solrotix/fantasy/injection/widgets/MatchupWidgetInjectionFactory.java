/*
 * Dagger factory that takes the FantasyMatchupWidgetDataProvider from its factory and wraps it in
 * WidgetMatchupDependencies for the matchup widget.
 */
package com.solrotix.fantasy.injection.widgets;

import com.solrotix.fantasy.widgets.matchupwidget.FantasyMatchupWidgetDataProvider;
import com.solrotix.widget.matchup.inject.WidgetMatchupDependencies;

import dagger.internal.Factory;

public final class MatchupWidgetInjectionFactory implements Factory {
    public final WidgetsModule module;
    public final FantasyMatchupWidgetDataProviderFactory matchupProvider;

    public MatchupWidgetInjectionFactory(WidgetsModule module, FantasyMatchupWidgetDataProviderFactory matchupProvider) {
        this.module = module;
        this.matchupProvider = matchupProvider;
    }

    @Override
    public final Object get() {
        // The data provider is fetched on each call and a new dependencies object is built around
        // it, with no null check.
        FantasyMatchupWidgetDataProvider dataProvider = matchupProvider.get();
        return new WidgetMatchupDependencies(dataProvider);
    }
}
