/*
 * Adapts the module's no-argument provideHapticFeedbackBrainInstance method to Dagger's Factory
 * interface, yielding the concrete HapticFeedbackBrain. It needs no dependencies provider, so
 * create takes only the module. get() goes straight to the static method, which calls the module
 * and rejects null. Its output feeds the Brain and Callbacks factories in this package.
 */
package com.evtetec.cuento.webapp.hapticfeedback.injection;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class WebAppHapticFeedbackModule_ProvideHapticFeedbackBrainInstanceFactory implements Factory<com.evtetec.cuento.webapp.hapticfeedback.HapticFeedbackBrain> {
  private final com.evtetec.cuento.webapp.hapticfeedback.injection.WebAppHapticFeedbackModule module;

  private WebAppHapticFeedbackModule_ProvideHapticFeedbackBrainInstanceFactory(
      com.evtetec.cuento.webapp.hapticfeedback.injection.WebAppHapticFeedbackModule module) {
    this.module = module;
  }

  @Override
  public com.evtetec.cuento.webapp.hapticfeedback.HapticFeedbackBrain get() {
    // The module method runs on every call; this factory keeps no instance of its own.
    return provideHapticFeedbackBrainInstance(module);
  }

  public static WebAppHapticFeedbackModule_ProvideHapticFeedbackBrainInstanceFactory create(
      com.evtetec.cuento.webapp.hapticfeedback.injection.WebAppHapticFeedbackModule module) {
    return new WebAppHapticFeedbackModule_ProvideHapticFeedbackBrainInstanceFactory(module);
  }

  /**
   * Static form for inlined bindings. The module's brain passes through
   * Preconditions.checkNotNullFromProvides before it is returned.
   */
  public static com.evtetec.cuento.webapp.hapticfeedback.HapticFeedbackBrain provideHapticFeedbackBrainInstance(com.evtetec.cuento.webapp.hapticfeedback.injection.WebAppHapticFeedbackModule instance) {
    com.evtetec.cuento.webapp.hapticfeedback.HapticFeedbackBrain brain = instance.provideHapticFeedbackBrainInstance();
    // Throws NullPointerException if the module returned null.
    Preconditions.checkNotNullFromProvides(brain);
    return brain;
  }
}
