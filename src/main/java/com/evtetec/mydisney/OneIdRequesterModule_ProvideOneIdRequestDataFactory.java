/*
 * Dagger factory supplying OneIdRequestData: get takes an Activity from the provider on each call
 * and hands it to the module's provideOneIdRequestData. The static helper checks the module's
 * result for null, so a null fails at provision time instead of later.
 */
package com.evtetec.mydisney;

import android.app.Activity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class OneIdRequesterModule_ProvideOneIdRequestDataFactory implements Factory<OneIdRequestData> {
  private final OneIdRequesterModule module;

  private final Provider<Activity> activityProvider;

  /**
   * The constructor is private, so instances come only from create.
   */
  private OneIdRequesterModule_ProvideOneIdRequestDataFactory(OneIdRequesterModule module,
      Provider<Activity> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  @Override
  public OneIdRequestData get() {
    return provideOneIdRequestData(module, activityProvider.get());
  }

  public static OneIdRequesterModule_ProvideOneIdRequestDataFactory create(
      OneIdRequesterModule module, Provider<Activity> activityProvider) {
    return new OneIdRequesterModule_ProvideOneIdRequestDataFactory(module, activityProvider);
  }

  public static OneIdRequestData provideOneIdRequestData(OneIdRequesterModule instance,
      Activity activity) {
    OneIdRequestData data = instance.provideOneIdRequestData(activity);
    Preconditions.checkNotNullFromProvides(data);
    return data;
  }
}
