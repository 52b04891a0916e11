/*
 * Captures the arguments of one composeActionButton call so the call can be replayed later as a
 * two-argument Kotlin function. invoke receives only the Composer and its changed value, adds the
 * stored text, colors, click handler, modifier and flags, and forwards all eight. Nothing is
 * computed here, and the final fields are set once in the constructor.
 */
package com.evtetec.bet.accountlink.view.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class BetAccountLinkActionLambda implements Function2 {
  public final String text;
  public final Function0 onClick;
  public final BetAccountLinkColors colors;
  public final Modifier modifier;
  public final int changed;
  public final int defaultFlags;

 @Override
 public final Object invoke(Object composerObject, Object changedObject)
  {
    String text = this.text;
    BetAccountLinkColors colors = this.colors;
    Function0 onClick = this.onClick;
    Modifier modifier = this.modifier;
    int changed = this.changed;
    int defaultsFlags = this.defaultFlags;
    Composer composer = (Composer)composerObject;
    // A null changedObject fails here when it is unboxed.
    int composerChanged = (Integer)changedObject;
    return BetAccountLinkComposablesKt.composeActionButton(text, colors, onClick, modifier, changed, defaultsFlags, composer, composerChanged);
  }
  /**
   * The constructor takes its parameters in a different order from composeActionButton, so callers
   * must follow this signature.
   */
  public BetAccountLinkActionLambda(int changed, int defaultFlags, Modifier modifier, BetAccountLinkColors colors, String text, Function0 onClick)
  {
    this.text = text;
    this.onClick = onClick;
    this.colors = colors;
    this.modifier = modifier;
    this.changed = changed;
    this.defaultFlags = defaultFlags;
  }
}
