/*
 * A zero-argument Kotlin function whose invoke returns whatever defaultOnClick returns.
 */
package com.evtetec.bet.accountlink.view.ui;

import kotlin.jvm.functions.Function0;

public final class BetAccountLinkDefaultLambda implements Function0
{
  @Override
  public final Object invoke()
  {
    return BetAccountLinkComposablesKt.defaultOnClick();
  }
}
