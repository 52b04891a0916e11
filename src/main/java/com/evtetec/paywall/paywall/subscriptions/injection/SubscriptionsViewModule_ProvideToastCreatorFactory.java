/*
 * Creates a ToastCreator for the current Android Activity by fetching it from its provider and
 * passing it to the module's provideToastCreator. get and the static method share the same path,
 * ending in a null check on the result.
 */
package com.evtetec.paywall.paywall.subscriptions.injection;

import android.app.Activity;

import com.evtetec.paywall.paywall.nudge.ToastCreator;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class SubscriptionsViewModule_ProvideToastCreatorFactory implements Factory<ToastCreator> {
  private final SubscriptionsViewModule module;

  /**
   * Typed as the plain Android Activity, not a specific screen class, so any provider of Activity
   * satisfies it.
   */
  private final Provider<Activity> activityProvider;

  private SubscriptionsViewModule_ProvideToastCreatorFactory(SubscriptionsViewModule module,
      Provider<Activity> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  @Override
  public ToastCreator get() {
    // The activity is fetched on each call, so the creator is built against whatever activity the
    // provider currently yields.
    return provideToastCreator(module, activityProvider.get());
  }

  public static SubscriptionsViewModule_ProvideToastCreatorFactory create(
      SubscriptionsViewModule module, Provider<Activity> activityProvider) {
    return new SubscriptionsViewModule_ProvideToastCreatorFactory(module, activityProvider);
  }

  public static ToastCreator provideToastCreator(SubscriptionsViewModule module, Activity activity) {
    ToastCreator creator = module.provideToastCreator(activity);
    // A null creator from the module causes an exception here.
    Preconditions.checkNotNullFromProvides(creator);
    return creator;
  }
}
