/*
 * Adapts the module's provideHapticFeedbackCallbacks method to Dagger's Factory interface,
 * producing WebAppCallbacks from the haptic feedback brain and a WebAppSubcomponent. create stores
 * the module and the two providers, and nothing is resolved until get(). get() then resolves both
 * and passes them to the static method, which calls the module and rejects a null result. The
 * brain it consumes is the one the BrainInstance factory in this package produces.
 */
package com.evtetec.cuento.webapp.hapticfeedback.injection;

import com.evtetec.webapp.core.engine.callbacks.WebAppCallbacks;
import com.evtetec.webapp.core.injection.WebAppSubcomponent;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class WebAppHapticFeedbackModule_ProvideHapticFeedbackCallbacksFactory implements Factory<WebAppCallbacks> {
  private final com.evtetec.cuento.webapp.hapticfeedback.injection.WebAppHapticFeedbackModule module;

  private final Provider<com.evtetec.cuento.webapp.hapticfeedback.HapticFeedbackBrain> hapticFeedbackBrainProvider;

  /**
   * Passed to the module unchanged as its second argument, and read only inside get().
   */
  private final Provider<WebAppSubcomponent> webAppSubcomponentProvider;

  private WebAppHapticFeedbackModule_ProvideHapticFeedbackCallbacksFactory(
      com.evtetec.cuento.webapp.hapticfeedback.injection.WebAppHapticFeedbackModule module,
      Provider<com.evtetec.cuento.webapp.hapticfeedback.HapticFeedbackBrain> hapticFeedbackBrainProvider,
      Provider<WebAppSubcomponent> webAppSubcomponentProvider) {
    this.module = module;
    this.hapticFeedbackBrainProvider = hapticFeedbackBrainProvider;
    this.webAppSubcomponentProvider = webAppSubcomponentProvider;
  }

  @Override
  public WebAppCallbacks get() {
    // Arguments are evaluated left to right, so the brain provider is always asked before the
    // subcomponent provider. Changing the order would change which provider runs first and which
    // failure surfaces first.
    return provideHapticFeedbackCallbacks(module, hapticFeedbackBrainProvider.get(), webAppSubcomponentProvider.get());
  }

  public static WebAppHapticFeedbackModule_ProvideHapticFeedbackCallbacksFactory create(
      com.evtetec.cuento.webapp.hapticfeedback.injection.WebAppHapticFeedbackModule module,
      Provider<com.evtetec.cuento.webapp.hapticfeedback.HapticFeedbackBrain> hapticFeedbackBrainProvider,
      Provider<WebAppSubcomponent> webAppSubcomponentProvider) {
    return new WebAppHapticFeedbackModule_ProvideHapticFeedbackCallbacksFactory(module, hapticFeedbackBrainProvider, webAppSubcomponentProvider);
  }

  /**
   * Static form for callers that already hold the arguments. The module's callbacks go through
   * Preconditions.checkNotNullFromProvides before they are returned.
   */
  public static WebAppCallbacks provideHapticFeedbackCallbacks(com.evtetec.cuento.webapp.hapticfeedback.injection.WebAppHapticFeedbackModule instance, com.evtetec.cuento.webapp.hapticfeedback.HapticFeedbackBrain hapticFeedbackBrain, WebAppSubcomponent webAppSubcomponent) {
    WebAppCallbacks callbacks = instance.provideHapticFeedbackCallbacks(hapticFeedbackBrain, webAppSubcomponent);
    // Throws NullPointerException if the module returned null, so the failure appears here and not
    // where the callbacks are later used.
    Preconditions.checkNotNullFromProvides(callbacks);
    return callbacks;
  }
}
