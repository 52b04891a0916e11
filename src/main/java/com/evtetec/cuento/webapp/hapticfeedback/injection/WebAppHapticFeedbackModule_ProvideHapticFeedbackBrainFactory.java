/*
 * Adapts the module's provideHapticFeedbackBrain method to Dagger's Factory interface, turning a
 * HapticFeedbackBrain into a WebAppBrain. create stores the module and a provider for the concrete
 * brain. get() pulls a brain from that provider and passes the module and brain to the static
 * method, which calls the module and rejects a null result. The HapticFeedbackBrain it takes is
 * what the BrainInstance factory in this package returns.
 */
package com.evtetec.cuento.webapp.hapticfeedback.injection;

import com.evtetec.webapp.core.engine.brains.WebAppBrain;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class WebAppHapticFeedbackModule_ProvideHapticFeedbackBrainFactory implements Factory<WebAppBrain> {
  private final com.evtetec.cuento.webapp.hapticfeedback.injection.WebAppHapticFeedbackModule module;

  private final Provider<com.evtetec.cuento.webapp.hapticfeedback.HapticFeedbackBrain> hapticFeedbackBrainProvider;

  private WebAppHapticFeedbackModule_ProvideHapticFeedbackBrainFactory(
      com.evtetec.cuento.webapp.hapticfeedback.injection.WebAppHapticFeedbackModule module,
      Provider<com.evtetec.cuento.webapp.hapticfeedback.HapticFeedbackBrain> hapticFeedbackBrainProvider) {
    this.module = module;
    this.hapticFeedbackBrainProvider = hapticFeedbackBrainProvider;
  }

  @Override
  public WebAppBrain get() {
    // Nothing is cached here: every call asks the provider and the module again, so whether
    // instances are shared depends on the provider's scoping.
    return provideHapticFeedbackBrain(module, hapticFeedbackBrainProvider.get());
  }

  public static WebAppHapticFeedbackModule_ProvideHapticFeedbackBrainFactory create(
      com.evtetec.cuento.webapp.hapticfeedback.injection.WebAppHapticFeedbackModule module,
      Provider<com.evtetec.cuento.webapp.hapticfeedback.HapticFeedbackBrain> hapticFeedbackBrainProvider) {
    return new WebAppHapticFeedbackModule_ProvideHapticFeedbackBrainFactory(module, hapticFeedbackBrainProvider);
  }

  /**
   * Static form callable without a factory instance. The module's result goes through
   * Preconditions.checkNotNullFromProvides before it is returned.
   */
  public static WebAppBrain provideHapticFeedbackBrain(com.evtetec.cuento.webapp.hapticfeedback.injection.WebAppHapticFeedbackModule instance, com.evtetec.cuento.webapp.hapticfeedback.HapticFeedbackBrain hapticFeedbackBrain) {
    WebAppBrain brain = instance.provideHapticFeedbackBrain(hapticFeedbackBrain);
    // Throws NullPointerException if the module returned null.
    Preconditions.checkNotNullFromProvides(brain);
    return brain;
  }
}
