/*
 * Picks one of two unrelated one-argument calls by kind. Kind 0 logs a Throwable through
 * BetAccountLinkBrain.logAccountLinkError, and any other kind returns a copy of a
 * JumpButtonsViewState built with fixed arguments.
 */
package com.evtetec.webapp.cuento.betaccountlink;

import com.solrotix.disney.media.player.features.jump.JumpButtonsViewState;

import kotlin.jvm.functions.Function1;

public final class BetAccountLinkDispatcher implements Function1 {
  // selects which of the wrapped calls this instance performs
  public final int kind;

  public BetAccountLinkDispatcher(int kind) {
    this.kind = kind;
  }

  @Override
  public final Object invoke(Object argument) {
    switch (kind) {
      case 0:
        return BetAccountLinkBrain.logAccountLinkError((Throwable) argument);
      default:
        return JumpButtonsViewState.copy$default((JumpButtonsViewState) argument,
            false, false, false, true, false, false, 55);
    }
  }
}
