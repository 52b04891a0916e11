/*
 * Holds the text, click handler, colors, modifier and both int flags of one
 * composeLinkActionButton call, and replays that call whenever the object is invoked as a Kotlin
 * Function2. The two invoke arguments are cast to a Composer and an Integer and added to the
 * stored values. No state changes after construction.
 */
package com.evtetec.bet.accountlink.view.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class BetAccountLinkContentLambda implements Function2 {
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
   Function0 onClick = this.onClick;
   BetAccountLinkColors colors = this.colors;
   Modifier modifier = this.modifier;
   int changed = this.changed;
   int defaultsFlags = this.defaultFlags;
   Composer composer = (Composer)composerObject;
   // Unboxing a null changedObject throws at this step.
   int composerChanged = (Integer)changedObject;
   return BetAccountLinkComposablesKt.composeLinkActionButton(text, colors, onClick, modifier, changed, defaultsFlags, composer, composerChanged);
  }
  /**
   * Parameter order here differs from the forwarding call, so a positional mix-up of the two int
   * flags would compile without error.
   */
  public BetAccountLinkContentLambda(int changed, int defaultFlags, Modifier modifier, BetAccountLinkColors colors, String text, Function0 onClick)
  {
    this.text = text;
    this.onClick = onClick;
    this.colors = colors;
    this.modifier = modifier;
    this.changed = changed;
    this.defaultFlags = defaultFlags;
  }
}
