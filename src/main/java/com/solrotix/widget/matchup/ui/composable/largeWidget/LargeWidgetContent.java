/*
 * Function2 that captures a team, its home flag, its draft status and a packed color, and forwards
 * all four to LargeWidgetViewKt.showContent in that order with the composer and e3.e(1).
 */
package com.solrotix.widget.matchup.ui.composable.largeWidget;

import androidx.compose.runtime.e3;
import androidx.compose.runtime.o;

import com.solrotix.widget.matchup.data.LeagueEntryState;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class LargeWidgetContent implements Function2 {
    public final long color;
    public final boolean isHome;
    public final LeagueEntryState.DraftStatus status;
    public final LeagueEntryState.LeagueInfo team;

    /**
     * color is a long that passes through unchanged, and the parameter order here (team, isHome,
     * status, color) matches the order of showContent's arguments.
     */
    public LargeWidgetContent(LeagueEntryState.LeagueInfo leagueInfo, boolean isHome, LeagueEntryState.DraftStatus draftStatus, long color, int changed) {
        this.team = leagueInfo;
        this.isHome = isHome;
        this.status = draftStatus;
        this.color = color;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        o composer = (o) composerArg;
        ((Integer) changedArg).intValue();
        LargeWidgetViewKt.showContent(this.team, this.isHome, this.status, this.color, composer, e3.e(1));
        return Unit.a;
    }
}
