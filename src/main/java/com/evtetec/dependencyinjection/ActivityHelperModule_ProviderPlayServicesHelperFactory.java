/*
 * Supplies a PlayServicesHelper by passing the Activity from its provider to
 * ActivityHelperModule's providerPlayServicesHelper. get() routes through the static method, so
 * the null check applies whichever way the helper is requested.
 */
package com.evtetec.dependencyinjection;

import android.app.Activity;

import com.evtetec.helper.app.PlayServicesHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class ActivityHelperModule_ProviderPlayServicesHelperFactory
    implements Factory<PlayServicesHelper> {
  private final ActivityHelperModule module;

  private final Provider<Activity> activityProvider;

  private ActivityHelperModule_ProviderPlayServicesHelperFactory(
      ActivityHelperModule module, Provider<Activity> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  /**
   * This is the only way to create an instance because the constructor is private. The module and
   * provider are kept in final fields for the factory's lifetime.
   */
  public static ActivityHelperModule_ProviderPlayServicesHelperFactory create(
      ActivityHelperModule module, Provider<Activity> activityProvider) {
    return new ActivityHelperModule_ProviderPlayServicesHelperFactory(module, activityProvider);
  }

  /**
   * Calls the module with the Activity and passes the result through
   * Preconditions.checkNotNullFromProvides before returning it. Nothing is stored between calls.
   */
  public static PlayServicesHelper providerPlayServicesHelper(
      ActivityHelperModule instance, Activity activity) {
    PlayServicesHelper playServicesHelper = instance.providerPlayServicesHelper(activity);
    Preconditions.checkNotNullFromProvides(playServicesHelper);
    return playServicesHelper;
  }

  @Override
  public PlayServicesHelper get() {
    // Fetches the Activity anew on each call before delegating.
    return providerPlayServicesHelper(module, activityProvider.get());
  }
}
