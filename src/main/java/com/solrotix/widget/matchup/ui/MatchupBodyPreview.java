/*
 * Wraps a call to MatchupWidget.ScaledBackground for one LeagueEntryState as a Kotlin Function2
 * that takes a composer and an int.
 */
package com.solrotix.widget.matchup.ui;

import androidx.compose.runtime.e3;
import androidx.compose.runtime.o;

import com.solrotix.widget.matchup.data.LeagueEntryState;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class MatchupBodyPreview implements Function2 {
    public final MatchupWidget callbacks;
    public final LeagueEntryState matchup;

    /**
     * The changed argument is not stored, and invoke always passes e3.e(65) as the last argument.
     */
    public MatchupBodyPreview(MatchupWidget matchupWidget, LeagueEntryState leagueEntryState, int changed) {
        this.callbacks = matchupWidget;
        this.matchup = leagueEntryState;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        o composer = (o) composerArg;
        ((Integer) changedArg).intValue();
        this.callbacks.ScaledBackground(this.matchup, composer, e3.e(65));
        return Unit.a;
    }
}
