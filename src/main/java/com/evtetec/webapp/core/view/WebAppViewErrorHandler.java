/*
 * Lets a one-argument function hand a Throwable to WebAppView$View$2$1.logSubscribeError and
 * return its result.
 */
package com.evtetec.webapp.core.view;

import kotlin.jvm.functions.Function1;

public final class WebAppViewErrorHandler implements Function1 {

  @Override
  public final Object invoke(Object error) {
    return WebAppView$View$2$1.logSubscribeError((Throwable) error);
  }
}
