/*
 * Puts three unrelated one-argument calls behind one function type, and kind picks one of them at
 * construction: building the web view, handling validation results in the events SDK, or handling
 * a pair in the fantasy application view model. The two stored objects are passed ahead of the
 * invoke argument, and their expected types depend on kind.
 */
package com.evtetec.webapp.core.view;

import android.app.Application;
import android.content.Context;

import com.evtetec.webapp.core.viewmodel.WebAppViewState;
import com.jalnovo.sdk.internal.eventedge.validation.ValidationResults;
import com.jalnovo.sdk.internal.events.DefaultEventsSdk;
import com.solrotix.fantasy.application.FantasyApplicationViewModel;

import kotlin.Pair;
import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.internal.d;

public final class WebAppViewDispatcher implements Function1 {
  // selects which of the wrapped calls this instance performs
  public final int kind;
  public final Object first;
  public final Object second;

  public WebAppViewDispatcher(int kind, Object first, Object second) {
    this.kind = kind;
    this.first = first;
    this.second = second;
  }

  @Override
  public final Object invoke(Object argument) {
    switch (kind) {
      case 0:
        return WebAppView.createWebView((WebAppView) first, (WebAppViewState) second, (Context) argument);
      case 1:
        return DefaultEventsSdk.handleValidationResults((d) first, (DefaultEventsSdk) second,
            (ValidationResults) argument);
      // Any kind other than 0 or 1 takes this branch; first, second and the argument must then
      // have the cast types, or a ClassCastException follows.
      default:
        return FantasyApplicationViewModel.handlePair((FantasyApplicationViewModel) first,
            (Application) second, (Pair) argument);
    }
  }
}
