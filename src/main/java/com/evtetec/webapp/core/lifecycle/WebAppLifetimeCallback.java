/*
 * Binds a WebAppLifetime and an app key so that a one-argument function can test a WebApp with
 * WebAppLifetime.isStale.
 */
package com.evtetec.webapp.core.lifecycle;

import com.evtetec.webapp.service.api.config.model.WebApp;

import kotlin.jvm.functions.Function1;

public final class WebAppLifetimeCallback implements Function1 {
  public final WebAppLifetime receiver;
  public final String appKey;

  public WebAppLifetimeCallback(WebAppLifetime receiver, String appKey) {
    this.receiver = receiver;
    this.appKey = appKey;
  }

  @Override
  public final Object invoke(Object value) {
    // A value that is not a WebApp fails here with ClassCastException.
    WebApp app = (WebApp) value;
    return WebAppLifetime.isStale(receiver, appKey, app);
  }
}
