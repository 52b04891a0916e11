/*
 * Widens an activity of type T to the AppCompatActivity type through
 * AppCompatActivityModule.provideAppCompatActivity. create stores the module and a Provider of T.
 * get fetches a T and delegates to the static method, which null-checks what the module returns.
 */
package com.evtetec.dependencyinjection;

import androidx.appcompat.app.AppCompatActivity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class AppCompatActivityModule_ProvideAppCompatActivityFactory<T extends AppCompatActivity> implements Factory<AppCompatActivity> {
  private final AppCompatActivityModule<T> module;

  /**
   * This Provider supplies T, the activity type that the generic module is built for; create's
   * signature forces the two to match.
   */
  private final Provider<T> activityProvider;

  private AppCompatActivityModule_ProvideAppCompatActivityFactory(AppCompatActivityModule<T> module,
      Provider<T> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  /**
   * T is resolved before the module call, and the result is not kept.
   */
  @Override
  public AppCompatActivity get() {
    return provideAppCompatActivity(module, activityProvider.get());
  }

  /**
   * Instances come only from here.
   */
  public static <T extends AppCompatActivity> AppCompatActivityModule_ProvideAppCompatActivityFactory<T> create(
      AppCompatActivityModule<T> module, Provider<T> activityProvider) {
    return new AppCompatActivityModule_ProvideAppCompatActivityFactory<T>(module, activityProvider);
  }

  /**
   * Direct conversion for a known T. The module's result goes through
   * Preconditions.checkNotNullFromProvides and is then returned.
   */
  public static <T extends AppCompatActivity> AppCompatActivity provideAppCompatActivity(AppCompatActivityModule<T> module,
      T t) {
    AppCompatActivity provided = module.provideAppCompatActivity(t);
    Preconditions.checkNotNullFromProvides(provided);
    return provided;
  }
}
