/*
 * Supplies a ThemedDrawableHelper by feeding the Activity from its provider to
 * ActivityHelperModule's providerThemedDrawableHelper. get() goes through the static method, so
 * the same null check guards injected and direct callers alike.
 */
package com.evtetec.dependencyinjection;

import android.app.Activity;

import com.evtetec.helper.app.ThemedDrawableHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class ActivityHelperModule_ProviderThemedDrawableHelperFactory
    implements Factory<ThemedDrawableHelper> {
  private final ActivityHelperModule module;

  private final Provider<Activity> activityProvider;

  private ActivityHelperModule_ProviderThemedDrawableHelperFactory(
      ActivityHelperModule module, Provider<Activity> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  /**
   * This is the only way to build the factory. The module and provider are stored unchanged in
   * final fields and reused by every get().
   */
  public static ActivityHelperModule_ProviderThemedDrawableHelperFactory create(
      ActivityHelperModule module, Provider<Activity> activityProvider) {
    return new ActivityHelperModule_ProviderThemedDrawableHelperFactory(module, activityProvider);
  }

  /**
   * Static path for direct calls. The result goes through Preconditions.checkNotNullFromProvides
   * before it is returned, and the module is asked again on each call.
   */
  public static ThemedDrawableHelper providerThemedDrawableHelper(
      ActivityHelperModule instance, Activity activity) {
    ThemedDrawableHelper themedDrawableHelper = instance.providerThemedDrawableHelper(activity);
    // Throws NullPointerException when the module returns null, so callers never receive a null
    // helper.
    Preconditions.checkNotNullFromProvides(themedDrawableHelper);
    return themedDrawableHelper;
  }

  @Override
  public ThemedDrawableHelper get() {
    return providerThemedDrawableHelper(module, activityProvider.get());
  }
}
