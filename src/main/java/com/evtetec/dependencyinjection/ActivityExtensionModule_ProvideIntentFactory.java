/*
 * Supplies an Intent to the dependency graph by asking ActivityExtensionModule to derive one from
 * an Activity. On each call, get() pulls the Activity from its provider and routes it through the
 * static provideIntent, which rejects a null result.
 */
package com.evtetec.dependencyinjection;

import android.app.Activity;
import android.content.Intent;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class ActivityExtensionModule_ProvideIntentFactory implements Factory<Intent> {
  private final ActivityExtensionModule module;

  private final Provider<Activity> activityProvider;

  private ActivityExtensionModule_ProvideIntentFactory(
      ActivityExtensionModule module, Provider<Activity> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  public static ActivityExtensionModule_ProvideIntentFactory create(
      ActivityExtensionModule module, Provider<Activity> activityProvider) {
    return new ActivityExtensionModule_ProvideIntentFactory(module, activityProvider);
  }

  /**
   * Static entry point that wraps the module call. The returned Intent goes through
   * Preconditions.checkNotNullFromProvides before it reaches the caller.
   */
  public static Intent provideIntent(ActivityExtensionModule instance, Activity activity) {
    Intent intent = instance.provideIntent(activity);
    // Throws NullPointerException if the module returned null.
    Preconditions.checkNotNullFromProvides(intent);
    return intent;
  }

  @Override
  public Intent get() {
    // Nothing is cached here, so every get() fetches the Activity again and calls the module
    // again.
    return provideIntent(module, activityProvider.get());
  }
}
