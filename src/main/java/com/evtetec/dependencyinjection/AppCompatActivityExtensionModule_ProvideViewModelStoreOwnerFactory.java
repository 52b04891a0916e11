/*
 * Resolves a ViewModelStoreOwner for an AppCompatActivity by calling
 * AppCompatActivityExtensionModule.provideViewModelStoreOwner. create stores the module and an
 * activity Provider. Each get call resolves the activity and forwards it to the static
 * provideViewModelStoreOwner, which throws a NullPointerException on a null result.
 */
package com.evtetec.dependencyinjection;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelStoreOwner;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class AppCompatActivityExtensionModule_ProvideViewModelStoreOwnerFactory implements Factory<ViewModelStoreOwner> {
  private final AppCompatActivityExtensionModule module;

  /**
   * Consulted lazily, on each get call, and never at construction.
   */
  private final Provider<AppCompatActivity> activityProvider;

  private AppCompatActivityExtensionModule_ProvideViewModelStoreOwnerFactory(
      AppCompatActivityExtensionModule module, Provider<AppCompatActivity> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  /**
   * The owner is computed anew through the module on every call; this class keeps no copy.
   */
  @Override
  public ViewModelStoreOwner get() {
    return provideViewModelStoreOwner(module, activityProvider.get());
  }

  /**
   * The constructor is private, so this method is how a factory is built.
   */
  public static AppCompatActivityExtensionModule_ProvideViewModelStoreOwnerFactory create(
      AppCompatActivityExtensionModule module, Provider<AppCompatActivity> activityProvider) {
    return new AppCompatActivityExtensionModule_ProvideViewModelStoreOwnerFactory(module, activityProvider);
  }

  /**
   * Static helper for an activity already in hand. It returns the module's owner after
   * Preconditions.checkNotNullFromProvides has been called on it.
   */
  public static ViewModelStoreOwner provideViewModelStoreOwner(AppCompatActivityExtensionModule module,
      AppCompatActivity activity) {
    ViewModelStoreOwner provided = module.provideViewModelStoreOwner(activity);
    Preconditions.checkNotNullFromProvides(provided);
    return provided;
  }
}
