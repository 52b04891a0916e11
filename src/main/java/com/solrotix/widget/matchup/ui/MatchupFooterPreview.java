/*
 * Function2 that calls MatchupWidget.MatchupScreen2 for a fixed LeagueEntryState on every invoke,
 * with e3.e(65) as the last argument.
 */
package com.solrotix.widget.matchup.ui;

import androidx.compose.runtime.e3;
import androidx.compose.runtime.o;

import com.solrotix.widget.matchup.data.LeagueEntryState;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class MatchupFooterPreview implements Function2 {
    public final MatchupWidget callbacks;
    public final LeagueEntryState matchup;

    /**
     * Unlike MatchupFooterContent, the invoke here has no branch on the incoming int, and this
     * constructor drops its changed parameter.
     */
    public MatchupFooterPreview(MatchupWidget matchupWidget, LeagueEntryState leagueEntryState, int changed) {
        this.callbacks = matchupWidget;
        this.matchup = leagueEntryState;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        o composer = (o) composerArg;
        ((Integer) changedArg).intValue();
        this.callbacks.MatchupScreen2(this.matchup, composer, e3.e(65));
        return Unit.a;
    }
}
