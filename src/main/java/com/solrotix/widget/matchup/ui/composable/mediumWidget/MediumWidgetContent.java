/*
 * Function2 that passes one LeagueEntryState to MediumWidgetViewKt.showViewState with the composer
 * and e3.e(1).
 */
package com.solrotix.widget.matchup.ui.composable.mediumWidget;

import androidx.compose.runtime.e3;
import androidx.compose.runtime.o;

import com.solrotix.widget.matchup.data.LeagueEntryState;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class MediumWidgetContent implements Function2 {
    public final LeagueEntryState matchup;

    /**
     * Only the state is kept: the changed parameter is dropped, and showViewState always gets
     * e3.e(1) as its last argument.
     */
    public MediumWidgetContent(LeagueEntryState leagueEntryState, int changed) {
        this.matchup = leagueEntryState;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        o composer = (o) composerArg;
        ((Integer) changedArg).intValue();
        MediumWidgetViewKt.showViewState(this.matchup, composer, e3.e(1));
        return Unit.a;
    }
}
