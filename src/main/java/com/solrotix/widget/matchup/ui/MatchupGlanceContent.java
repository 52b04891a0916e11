/*
 * Builds the Glance layout for one matchup: a modifier made from the same dimension value twice,
 * chained with ThemeColors' background color, is passed to androidx.glance.layout.f.a together
 * with a MatchupFooterContent that draws the matchup screen.
 */
package com.solrotix.widget.matchup.ui;

import androidx.compose.runtime.o;
import androidx.glance.layout.i0;
import androidx.glance.layout.t;
import androidx.glance.r;

import com.solrotix.widget.matchup.data.LeagueEntryState;
import com.solrotix.widget.matchup.theme.ThemeColors;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class MatchupGlanceContent implements Function2 {
    public final MatchupWidget callbacks;
    public final LeagueEntryState matchup;

    public MatchupGlanceContent(MatchupWidget matchupWidget, LeagueEntryState leagueEntryState) {
        this.callbacks = matchupWidget;
        this.matchup = leagueEntryState;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        o composer = (o) composerArg;
        // This is the same gate as in MatchupFooterContent: the body runs unless the low two bits
        // equal 2 and composer.j() is true.
        if ((((Integer) changedArg).intValue() & 3) != 2 || !composer.j()) {
            androidx.glance.unit.c.c_2 dimension = androidx.glance.unit.c.c_2.a;
            r modifier = new i0(dimension).b(new t(dimension));
            androidx.glance.unit.ColorProvider color = ThemeColors.INSTANCE.getBackground();
            // The inner MatchupFooterContent is wrapped by i.c with the constant -1973305293 and
            // gets the same callbacks and matchup held here.
            androidx.glance.layout.f.a(modifier.b(new androidx.glance.c.a(color)), null, androidx.compose.runtime.internal.i.c(-1973305293, new MatchupFooterContent(this.callbacks, this.matchup), composer), composer, 384);
        } else {
            composer.G();
        }
        return Unit.a;
    }
}
