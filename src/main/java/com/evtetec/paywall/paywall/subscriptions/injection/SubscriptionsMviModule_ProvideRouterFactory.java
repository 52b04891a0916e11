/*
 * Supplies an MviRouter on request by taking the container dependencies and the activity from
 * their providers and handing both to the module's provideRouter method. Callers build an instance
 * through create and then call get; the static provideRouter does the same work with values
 * already in hand.
 */
package com.evtetec.paywall.paywall.subscriptions.injection;

import com.evtetec.mvi.MviRouter;
import com.evtetec.paywall.paywall.subscriptions.SubscriptionsActivity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class SubscriptionsMviModule_ProvideRouterFactory implements Factory<MviRouter> {
  private final SubscriptionsMviModule module;

  private final Provider<SubscriptionsContainerDependencies> dependenciesProvider;

  private final Provider<SubscriptionsActivity> activityProvider;

  private SubscriptionsMviModule_ProvideRouterFactory(SubscriptionsMviModule module,
      Provider<SubscriptionsContainerDependencies> dependenciesProvider,
      Provider<SubscriptionsActivity> activityProvider) {
    this.module = module;
    this.dependenciesProvider = dependenciesProvider;
    this.activityProvider = activityProvider;
  }

  @Override
  public MviRouter get() {
    // Both providers are asked again on every get and no router is kept here, so whether repeated
    // calls share one router depends on the providers and the module.
    return provideRouter(module, dependenciesProvider.get(), activityProvider.get());
  }

  public static SubscriptionsMviModule_ProvideRouterFactory create(SubscriptionsMviModule module,
      Provider<SubscriptionsContainerDependencies> dependenciesProvider,
      Provider<SubscriptionsActivity> activityProvider) {
    return new SubscriptionsMviModule_ProvideRouterFactory(module, dependenciesProvider, activityProvider);
  }

  /**
   * Shared by get and by any caller that already holds the two inputs, so the null check below
   * applies on both paths.
   */
  public static MviRouter provideRouter(SubscriptionsMviModule module,
      SubscriptionsContainerDependencies dependencies, SubscriptionsActivity activity) {
    MviRouter router = module.provideRouter(dependencies, activity);
    // Throws if the module returned null, so a null router never reaches an injection site.
    Preconditions.checkNotNullFromProvides(router);
    return router;
  }
}
