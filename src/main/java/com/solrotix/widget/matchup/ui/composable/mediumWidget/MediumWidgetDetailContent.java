/*
 * Medium-size counterpart of LargeWidgetContent: it captures a team, a home flag, a draft status
 * and a packed color and forwards them, in that order, to MediumWidgetViewKt.showContent with the
 * composer and e3.e(1).
 */
package com.solrotix.widget.matchup.ui.composable.mediumWidget;

import androidx.compose.runtime.e3;
import androidx.compose.runtime.o;

import com.solrotix.widget.matchup.data.LeagueEntryState;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class MediumWidgetDetailContent implements Function2 {
    public final long color;
    public final boolean isHome;
    public final LeagueEntryState.DraftStatus status;
    public final LeagueEntryState.LeagueInfo team;

    /**
     * The fields are final and set only here, so each instance redraws the same team, status and
     * color, and a different team needs a new instance.
     */
    public MediumWidgetDetailContent(LeagueEntryState.LeagueInfo leagueInfo, boolean isHome, LeagueEntryState.DraftStatus draftStatus, long color, int changed) {
        this.team = leagueInfo;
        this.isHome = isHome;
        this.status = draftStatus;
        this.color = color;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        o composer = (o) composerArg;
        ((Integer) changedArg).intValue();
        MediumWidgetViewKt.showContent(this.team, this.isHome, this.status, this.color, composer, e3.e(1));
        return Unit.a;
    }
}
