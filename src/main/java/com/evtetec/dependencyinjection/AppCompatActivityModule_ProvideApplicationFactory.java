/*
 * Gets the Application from an activity of type T using
 * AppCompatActivityModule.provideApplication. create stores the module and a Provider of T. get
 * fetches the activity and hands it to the static provideApplication, which throws a
 * NullPointerException if the module returns null.
 */
package com.evtetec.dependencyinjection;

import android.app.Application;

import androidx.appcompat.app.AppCompatActivity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class AppCompatActivityModule_ProvideApplicationFactory<T extends AppCompatActivity> implements Factory<Application> {
  private final AppCompatActivityModule<T> module;

  /**
   * Read on each get call; only the activity is passed to the module.
   */
  private final Provider<T> activityProvider;

  private AppCompatActivityModule_ProvideApplicationFactory(AppCompatActivityModule<T> module,
      Provider<T> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  /**
   * The module is asked again on every call, because this factory caches nothing.
   */
  @Override
  public Application get() {
    return provideApplication(module, activityProvider.get());
  }

  /**
   * The constructor is private, so construction goes through this method.
   */
  public static <T extends AppCompatActivity> AppCompatActivityModule_ProvideApplicationFactory<T> create(
      AppCompatActivityModule<T> module, Provider<T> activityProvider) {
    return new AppCompatActivityModule_ProvideApplicationFactory<T>(module, activityProvider);
  }

  /**
   * Static path taking the activity directly. It returns the module's Application after
   * Preconditions.checkNotNullFromProvides.
   */
  public static <T extends AppCompatActivity> Application provideApplication(AppCompatActivityModule<T> module,
      T t) {
    Application provided = module.provideApplication(t);
    Preconditions.checkNotNullFromProvides(provided);
    return provided;
  }
}
