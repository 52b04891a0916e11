/*
 * Adapts the module's no-argument provideHapticFeedbackWebAppSupports method to Dagger's Factory
 * interface, yielding a WebAppSupportsProvider. Because that method takes no arguments, the
 * factory holds only the module. get() delegates straight to the static method, which calls the
 * module and rejects a null result.
 */
package com.evtetec.cuento.webapp.hapticfeedback.injection;

import com.evtetec.webapp.core.engine.supports.WebAppSupportsProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class WebAppHapticFeedbackModule_ProvideHapticFeedbackWebAppSupportsFactory implements Factory<WebAppSupportsProvider> {
  private final com.evtetec.cuento.webapp.hapticfeedback.injection.WebAppHapticFeedbackModule module;

  private WebAppHapticFeedbackModule_ProvideHapticFeedbackWebAppSupportsFactory(
      com.evtetec.cuento.webapp.hapticfeedback.injection.WebAppHapticFeedbackModule module) {
    this.module = module;
  }

  @Override
  public WebAppSupportsProvider get() {
    // Calls the module each time; no result is kept between calls.
    return provideHapticFeedbackWebAppSupports(module);
  }

  public static WebAppHapticFeedbackModule_ProvideHapticFeedbackWebAppSupportsFactory create(
      com.evtetec.cuento.webapp.hapticfeedback.injection.WebAppHapticFeedbackModule module) {
    return new WebAppHapticFeedbackModule_ProvideHapticFeedbackWebAppSupportsFactory(module);
  }

  /**
   * The module's provider is passed to Preconditions.checkNotNullFromProvides before it is
   * returned.
   */
  public static WebAppSupportsProvider provideHapticFeedbackWebAppSupports(com.evtetec.cuento.webapp.hapticfeedback.injection.WebAppHapticFeedbackModule instance) {
    WebAppSupportsProvider provider = instance.provideHapticFeedbackWebAppSupports();
    // Throws NullPointerException if the module returned null.
    Preconditions.checkNotNullFromProvides(provider);
    return provider;
  }
}
