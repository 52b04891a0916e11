/*
 * Provides a Kotlin one-argument function over a captured target. The selector fixed at
 * construction decides whether invoke forwards to a buffer-event handler or an access-context
 * handler, or sends a login event itself.
 */
package com.fentatia.player.delegates.buffer;

import com.evtetec.mydisney.event.LaunchLoginEvent;
import com.jalnovo.sdk.internal.service.ServiceTransaction;
import com.jalnovo.sdk.internal.token.DefaultTokenExchangeManager;
import com.jalnovo.sdk.token.AccessContext;
import com.solrotix.fantasy.activity.browser.viewmodel.BrowserViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class LoginTransactionFunction implements Function1 {
  public final int classId;
  public final Object target;

  public LoginTransactionFunction(Object target, int i) {
    this.classId = i;
    this.target = target;
  }

  @Override
  public final Object invoke(Object value) {
    int i = this.classId;
    Object target = this.target;
    switch (i) {
      case 0:
        return ExcessiveDiscontinuityBufferDelegate.onBufferEvent(
            (ExcessiveDiscontinuityBufferDelegate) target, (BufferEvent) value);
      case 1:
        return DefaultTokenExchangeManager.onAccessContextExchanged(
            (ServiceTransaction) target, (AccessContext) value);
      // Any selector other than 0 or 1 ignores the argument. It sends a new LaunchLoginEvent with
      // a fixed string through the view model's courier and returns Unit, so the result still fits
      // the function type.
      default:
        ((BrowserViewModel) target).courier.send(
            new LaunchLoginEvent("cinco"));
        return Unit.INSTANCE;
    }
  }
}
