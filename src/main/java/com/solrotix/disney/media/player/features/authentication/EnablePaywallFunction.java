/*
 * Maps any authentication view state to a new state built with true; a null input throws
 * NullPointerException.
 */
package com.solrotix.disney.media.player.features.authentication;

import com.solrotix.disney.media.player.features.paywall.AuthenticationViewState;

import kotlin.jvm.functions.Function1;

public final class EnablePaywallFunction implements Function1 {
  @Override
  public final Object invoke(Object it) {
    ((AuthenticationViewState) it).getClass();
    return new AuthenticationViewState(true);
  }
}
