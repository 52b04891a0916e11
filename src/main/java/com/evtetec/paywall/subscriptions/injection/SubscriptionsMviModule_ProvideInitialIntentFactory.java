/*
 * Supplies the starting SubscriptionsIntent from SubscriptionsMviModule.provideInitialIntent,
 * needing nothing beyond the module itself; get() delegates to the static method.
 */
package com.evtetec.paywall.subscriptions.injection;

import com.evtetec.paywall.subscriptions.view.SubscriptionsIntent;

import unnamed.be6;
import unnamed.yd6;

public final class SubscriptionsMviModule_ProvideInitialIntentFactory implements yd6<SubscriptionsIntent> {
  public final SubscriptionsMviModule module;

  public SubscriptionsMviModule_ProvideInitialIntentFactory(SubscriptionsMviModule module) {
    this.module = module;
  }

  public static SubscriptionsMviModule_ProvideInitialIntentFactory create(SubscriptionsMviModule module) {
    return new SubscriptionsMviModule_ProvideInitialIntentFactory(module);
  }

  /**
   * The module's result goes through be6.c with the null-return message before it is returned to
   * the caller.
   */
  public static SubscriptionsIntent provideInitialIntent(SubscriptionsMviModule module) {
    SubscriptionsIntent intent = module.provideInitialIntent();
    be6.c(intent, "Cannot return null from a non-@Nullable @Provides method");
    return intent;
  }

  @Override
  public SubscriptionsIntent get() {
    return provideInitialIntent(module);
  }
}
