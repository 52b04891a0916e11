/*
 * Turns one captured object plus a selector integer into a Kotlin one-argument function. Invoke
 * passes both the captured object and the argument to a static handler picked by the selector,
 * casting each to the types that handler takes.
 */
package com.fentatia.player.delegates.buffer;

import android.widget.ImageView;

import com.evtetec.commerce.prism.components.binder.PrismButtonComponentBinder;
import com.evtetec.prism.card.ComponentData;
import com.evtetec.prism.cards.ui.RegularInlineBinder;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class BinderFunction implements Function1 {
  public final int classId;
  public final Object target;

  public BinderFunction(Object target, int i) {
    this.classId = i;
    this.target = target;
  }

  @Override
  public final Object invoke(Object value) {
    int i = this.classId;
    Object target = this.target;
    // Selectors 0 and 1 pick fixed handlers, and any other value, such as 2 or -1, falls to the
    // image fallback. The constructor checks nothing, so a mismatched target only throws a
    // ClassCastException when invoked.
    switch (i) {
      case 0:
        return ExcessiveDiscontinuityBufferDelegate.onTimeoutElapsed(
            (ExcessiveDiscontinuityBufferDelegate) target, (Long) value);
      case 1:
        return PrismButtonComponentBinder.onButtonClick((ComponentData) target, (Unit) value);
      default:
        return RegularInlineBinder.showThumbnailFallback((ImageView) target, (Throwable) value);
    }
  }
}
