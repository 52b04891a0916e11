/*
 * Exposes an activity of type T as a FragmentActivity by calling
 * AppCompatActivityModule.provideFragmentActivity. create stores the module and a Provider of T.
 * get resolves the activity and delegates to the static provideFragmentActivity, which rejects a
 * null module result with a NullPointerException.
 */
package com.evtetec.dependencyinjection;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentActivity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class AppCompatActivityModule_ProvideFragmentActivityFactory<T extends AppCompatActivity> implements Factory<FragmentActivity> {
  private final AppCompatActivityModule<T> module;

  /**
   * Fetched lazily, once per get call.
   */
  private final Provider<T> activityProvider;

  private AppCompatActivityModule_ProvideFragmentActivityFactory(AppCompatActivityModule<T> module,
      Provider<T> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  /**
   * The activity is resolved first and then converted by the module; the result is returned
   * without caching.
   */
  @Override
  public FragmentActivity get() {
    return provideFragmentActivity(module, activityProvider.get());
  }

  /**
   * This is the only construction path, since the constructor is private.
   */
  public static <T extends AppCompatActivity> AppCompatActivityModule_ProvideFragmentActivityFactory<T> create(
      AppCompatActivityModule<T> module, Provider<T> activityProvider) {
    return new AppCompatActivityModule_ProvideFragmentActivityFactory<T>(module, activityProvider);
  }

  /**
   * Accepts an existing T. The module's result is passed through
   * Preconditions.checkNotNullFromProvides and then returned.
   */
  public static <T extends AppCompatActivity> FragmentActivity provideFragmentActivity(
      AppCompatActivityModule<T> module, T t) {
    FragmentActivity provided = module.provideFragmentActivity(t);
    Preconditions.checkNotNullFromProvides(provided);
    return provided;
  }
}
