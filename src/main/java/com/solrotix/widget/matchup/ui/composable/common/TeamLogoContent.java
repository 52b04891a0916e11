/*
 * Function2 that draws LeagueInfoSection for one team with its home flag, passing the composer and
 * e3.e(1) on each invoke.
 */
package com.solrotix.widget.matchup.ui.composable.common;

import androidx.compose.runtime.e3;
import androidx.compose.runtime.o;

import com.solrotix.widget.matchup.data.LeagueEntryState;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class TeamLogoContent implements Function2 {
    public final boolean isHome;
    public final LeagueEntryState.LeagueInfo team;

    /**
     * The team and the flag are kept as given and are sent in the same order each time invoke
     * runs.
     */
    public TeamLogoContent(LeagueEntryState.LeagueInfo leagueInfo, boolean isHome, int changed) {
        this.team = leagueInfo;
        this.isHome = isHome;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        o composer = (o) composerArg;
        ((Integer) changedArg).intValue();
        LeagueInfoSectionKt.LeagueInfoSection(this.team, this.isHome, composer, e3.e(1));
        return Unit.a;
    }
}
