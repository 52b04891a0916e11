/*
 * Function2 that reads the current LeagueEntryState from the view model's store and hands it to
 * MatchupWidget.ScaledBackground, so the widget draws whatever state the store holds at that call.
 */
package com.solrotix.widget.matchup.ui;

import androidx.compose.foundation.lazy.layout.h0;
import androidx.compose.runtime.o;

import com.solrotix.widget.matchup.data.LeagueEntryState;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class MatchupStateContent implements Function2 {
    public final MatchupWidget callbacks;
    public final MatchupWidgetViewModel viewModel;

    public MatchupStateContent(MatchupWidgetViewModel viewModel, MatchupWidget matchupWidget) {
        this.viewModel = viewModel;
        this.callbacks = matchupWidget;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        o composer = (o) composerArg;
        if ((((Integer) changedArg).intValue() & 3) != 2 || !composer.j()) {
            // The value comes from h0.b over store.state, and its getValue result is cast to
            // LeagueEntryState, so the store must hold that type or the cast fails.
            LeagueEntryState leagueEntryState = (LeagueEntryState) h0.b(this.viewModel.store.state, composer, 0).getValue();
            this.callbacks.ScaledBackground(leagueEntryState, composer, 64);
        } else {
            composer.G();
        }
        return Unit.a;
    }
}
