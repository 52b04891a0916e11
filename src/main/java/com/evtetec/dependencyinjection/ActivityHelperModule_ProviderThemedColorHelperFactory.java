/*
 * Supplies a ThemedColorHelper by passing the Activity from its provider to ActivityHelperModule's
 * providerThemedColorHelper. get() delegates to the static method, so the null check runs on both
 * the injected and the direct path.
 */
package com.evtetec.dependencyinjection;

import android.app.Activity;

import com.evtetec.helper.app.ThemedColorHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class ActivityHelperModule_ProviderThemedColorHelperFactory
    implements Factory<ThemedColorHelper> {
  private final ActivityHelperModule module;

  private final Provider<Activity> activityProvider;

  private ActivityHelperModule_ProviderThemedColorHelperFactory(
      ActivityHelperModule module, Provider<Activity> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  /**
   * The private constructor leaves this as the only entry point. No argument is checked here, so a
   * null module only fails on the first get().
   */
  public static ActivityHelperModule_ProviderThemedColorHelperFactory create(
      ActivityHelperModule module, Provider<Activity> activityProvider) {
    return new ActivityHelperModule_ProviderThemedColorHelperFactory(module, activityProvider);
  }

  /**
   * Delegates to the module and passes the result through Preconditions.checkNotNullFromProvides.
   * The method name must track the module's "provider" spelling.
   */
  public static ThemedColorHelper providerThemedColorHelper(
      ActivityHelperModule instance, Activity activity) {
    ThemedColorHelper themedColorHelper = instance.providerThemedColorHelper(activity);
    Preconditions.checkNotNullFromProvides(themedColorHelper);
    return themedColorHelper;
  }

  @Override
  public ThemedColorHelper get() {
    // Nothing is cached, so each call fetches the Activity and asks the module again.
    return providerThemedColorHelper(module, activityProvider.get());
  }
}
