/*
 * Function2 that renders MatchupWidget.MatchupScreen2 for the captured LeagueEntryState, and
 * MatchupGlanceContent uses it as the content of its layout call.
 */
package com.solrotix.widget.matchup.ui;

import androidx.compose.runtime.o;

import com.solrotix.widget.matchup.data.LeagueEntryState;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class MatchupFooterContent implements Function2 {
    public final MatchupWidget callbacks;
    public final LeagueEntryState matchup;

    public MatchupFooterContent(MatchupWidget matchupWidget, LeagueEntryState leagueEntryState) {
        this.callbacks = matchupWidget;
        this.matchup = leagueEntryState;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        o composer = (o) composerArg;
        // composer.G() runs instead only when the int's low two bits are 2 and composer.j() is
        // true; for example 6 & 3 = 2 checks j(), while 7 & 3 = 3 always renders.
        if ((((Integer) changedArg).intValue() & 3) != 2 || !composer.j()) {
            this.callbacks.MatchupScreen2(this.matchup, composer, 64);
        } else {
            composer.G();
        }
        return Unit.a;
    }
}
