/*
 * Passes RxJava emissions on to a stored Kotlin function. Accept forwards each value, together
 * with that function, to one of four targets picked by the selector given at construction, and
 * returns nothing to the stream.
 */
package com.fentatia.player.delegates.buffer;

import androidx.compose.foundation.text.input.internal.j2;
import androidx.compose.runtime.b2;

import com.evtetec.mydisney.OneIdService;
import com.jalvivik.nve.player.mel.AmpManager;
import com.solrotix.fantasy.activity.browser.view.BrowserViewCallback;

import io.reactivex.functions.Consumer;

import kotlin.jvm.functions.Function1;

public final class ComposeStateConsumer implements Consumer {
  public final int classId;
  public final Function1 function;

  public ComposeStateConsumer(Function1 function, int i) {
    this.classId = i;
    this.function = function;
  }

  @Override
  public final void accept(Object value) {
    // Selectors 0 to 2 each cast the stored function to the parameter type of their handler. Any
    // other selector calls the function's own invoke directly and discards its result.
    switch (this.classId) {
      case 0:
        ExcessiveBufferingTimeoutDelegate.invokeOnPlaybackEndedHandler(
            (j2) this.function, value);
        return;
      case 1:
        OneIdService.consumeUpdateDataEvent((b2) this.function, value);
        return;
      case 2:
        AmpManager.invokeSubscribeOnHandler((b2) this.function, value);
        return;
      default:
        ((BrowserViewCallback) this.function)
            .invoke(value);
        return;
    }
  }
}
