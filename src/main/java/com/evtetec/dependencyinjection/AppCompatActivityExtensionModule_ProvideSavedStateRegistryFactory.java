/*
 * Obtains an AndroidX SavedStateRegistry for an AppCompatActivity by calling
 * AppCompatActivityExtensionModule.provideSavedStateRegistry. create stores the module, which is
 * not generic, and an activity Provider. get resolves the activity and forwards it to the static
 * provideSavedStateRegistry, which throws a NullPointerException if the module returns null.
 */
package com.evtetec.dependencyinjection;

import androidx.appcompat.app.AppCompatActivity;
import androidx.savedstate.SavedStateRegistry;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class AppCompatActivityExtensionModule_ProvideSavedStateRegistryFactory implements Factory<SavedStateRegistry> {
  private final AppCompatActivityExtensionModule module;

  /**
   * The activity source is read once per get call rather than at construction.
   */
  private final Provider<AppCompatActivity> activityProvider;

  private AppCompatActivityExtensionModule_ProvideSavedStateRegistryFactory(
      AppCompatActivityExtensionModule module, Provider<AppCompatActivity> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  /**
   * Nothing is cached, so repeated calls ask the module again each time.
   */
  @Override
  public SavedStateRegistry get() {
    return provideSavedStateRegistry(module, activityProvider.get());
  }

  /**
   * The constructor is private, so callers must go through create.
   */
  public static AppCompatActivityExtensionModule_ProvideSavedStateRegistryFactory create(
      AppCompatActivityExtensionModule module, Provider<AppCompatActivity> activityProvider) {
    return new AppCompatActivityExtensionModule_ProvideSavedStateRegistryFactory(module, activityProvider);
  }

  /**
   * Static form for an already known activity. It returns the module's registry once
   * Preconditions.checkNotNullFromProvides has been called on it.
   */
  public static SavedStateRegistry provideSavedStateRegistry(AppCompatActivityExtensionModule module,
      AppCompatActivity activity) {
    SavedStateRegistry provided = module.provideSavedStateRegistry(activity);
    Preconditions.checkNotNullFromProvides(provided);
    return provided;
  }
}
