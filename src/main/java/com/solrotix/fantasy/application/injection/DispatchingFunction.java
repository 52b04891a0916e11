/*
 * Adapts two unrelated two-argument callbacks to one Function2 type. The constructor used fixes
 * kind and target, and invoke switches on kind to run one of two bodies: forward an event and its
 * context chain to FantasyApplicationModule.leaveBreadCrumb, or render the small widget for the
 * stored LeagueEntryState.
 */
package com.solrotix.fantasy.application.injection;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.e3;

import com.evtetec.mvi.viewmodel.BreadCrumber;
import com.evtetec.telx.TelxContextChain;
import com.evtetec.telx.TelxEvent;
import com.solrotix.widget.matchup.data.LeagueEntryState;
import com.solrotix.widget.matchup.ui.composable.smallWidget.SmallWidgetKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

// Backs two different two-argument lambdas; kind selects which body runs.
public final class DispatchingFunction implements Function2 {

  public DispatchingFunction(BreadCrumber breadCrumber) {
    this.kind = 0;
    this.target = breadCrumber;
  }

  public DispatchingFunction(LeagueEntryState arg, int flags) {
    this.kind = 1;
    this.target = arg;
  }

  /**
   * Set by the constructors to 0 for the breadcrumb body or 1 for the widget body; any value other
   * than 0 takes the widget branch.
   */
  public final int kind;

  public final Object target;

  @Override
  public final Object invoke(final Object p0, final Object p1) {
    switch (kind) {
      case 0: {
        return FantasyApplicationModule.leaveBreadCrumb((BreadCrumber) target, (TelxEvent) p0, (TelxContextChain) p1);
      }

      // p1 is ignored here, and Unit is returned whatever the render call does.
      default: {
        LeagueEntryState arg = (LeagueEntryState) target;
        Composer composer = (Composer) p0;
        SmallWidgetKt.renderViewState(arg, composer, e3.e(1));
        return Unit.a;
      }
    }
  }
}
