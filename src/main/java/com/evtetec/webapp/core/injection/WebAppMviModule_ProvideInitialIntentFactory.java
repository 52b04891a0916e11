/*
 * Hands out the initial WebAppIntent by calling WebAppMviModule.provideInitialIntent each time
 * get() runs, with no other inputs and no cached result.
 */
package com.evtetec.webapp.core.injection;

import com.evtetec.webapp.core.view.WebAppIntent;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class WebAppMviModule_ProvideInitialIntentFactory implements Factory<WebAppIntent> {
  private final WebAppMviModule module;

  private WebAppMviModule_ProvideInitialIntentFactory(WebAppMviModule module) {
    this.module = module;
  }

  @Override
  public WebAppIntent get() {
    // Keeps no result, so two get() calls mean two module calls.
    return provideInitialIntent(module);
  }

  public static WebAppMviModule_ProvideInitialIntentFactory create(WebAppMviModule module) {
    return new WebAppMviModule_ProvideInitialIntentFactory(module);
  }

  public static WebAppIntent provideInitialIntent(WebAppMviModule instance) {
    WebAppIntent intent = instance.provideInitialIntent();
    // The module's intent is passed to Preconditions.checkNotNullFromProvides before it is
    // returned.
    Preconditions.checkNotNullFromProvides(intent);
    return intent;
  }
}
