/*
 * Forwards each FireWebViewEvent it receives, together with the WebAppView captured at
 * construction, to WebAppView$View$2$1.forwardEvent and returns that call's result.
 */
package com.evtetec.webapp.core.view;

import com.evtetec.webapp.core.engine.FireWebViewEvent;

import kotlin.jvm.functions.Function1;

public final class WebAppViewEventHandler implements Function1 {
  public final WebAppView view;

  public WebAppViewEventHandler(WebAppView view) {
    this.view = view;
  }

  @Override
  public final Object invoke(Object event) {
    return WebAppView$View$2$1.forwardEvent(view, (FireWebViewEvent) event);
  }
}
