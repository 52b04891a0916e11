/*
 * Makes a stored Kotlin function usable as an RxJava Consumer. Each emitted value is passed with
 * that function to a handler chosen by the integer given at construction, and any result of that
 * call is dropped.
 */
package com.fentatia.player.delegates.buffer;

import com.fentatia.player.delegates.RefreshErrorCourierDispatcher;
import com.jalvivik.nve.player.mel.AmpManager;
import com.jalvivik.nve.player.mel.InterstitialScheduledFunction;

import io.reactivex.functions.Consumer;

import kotlin.jvm.functions.Function1;

public final class ModifierConsumer implements Consumer {
  public final int classId;
  public final Function1 function;

  public ModifierConsumer(Function1 function, int i) {
    this.classId = i;
    this.function = function;
  }

  @Override
  public final void accept(Object value) {
    switch (this.classId) {
      case 0:
        HideViewsWhileBufferingDelegate.invokeBufferingHandler(
            (RefreshErrorCourierDispatcher) this.function, value);
        return;
      case 1:
        AmpManager.invokeInterstitialScheduledHandler(
            (InterstitialScheduledFunction) this.function, value);
        return;
      // Selectors other than 0 and 1 invoke the stored function directly. It must be an instance
      // of the cast class, or a ClassCastException is thrown on the first emission.
      default:
        ((androidx.compose.foundation.text.modifiers.p) this.function)
            .invoke(value);
        return;
    }
  }
}
