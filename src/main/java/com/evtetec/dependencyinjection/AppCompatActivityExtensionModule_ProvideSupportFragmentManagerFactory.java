/*
 * Derives a FragmentManager from a FragmentActivity through
 * AppCompatActivityExtensionModule.provideSupportFragmentManager. It takes a FragmentActivity
 * rather than an AppCompatActivity, so it depends on a different Provider type than the
 * SavedStateRegistry and ViewModelStoreOwner factories. create stores both dependencies, and get
 * resolves the activity before delegating to the static method.
 */
package com.evtetec.dependencyinjection;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class AppCompatActivityExtensionModule_ProvideSupportFragmentManagerFactory implements Factory<FragmentManager> {
  private final AppCompatActivityExtensionModule module;

  /**
   * This Provider is typed as FragmentActivity, unlike the AppCompatActivity Providers used by the
   * sibling factories for this module.
   */
  private final Provider<FragmentActivity> activityProvider;

  private AppCompatActivityExtensionModule_ProvideSupportFragmentManagerFactory(
      AppCompatActivityExtensionModule module, Provider<FragmentActivity> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  /**
   * No result is cached; each call goes to the activity Provider and then to the module.
   */
  @Override
  public FragmentManager get() {
    return provideSupportFragmentManager(module, activityProvider.get());
  }

  /**
   * This is the only construction path.
   */
  public static AppCompatActivityExtensionModule_ProvideSupportFragmentManagerFactory create(
      AppCompatActivityExtensionModule module, Provider<FragmentActivity> activityProvider) {
    return new AppCompatActivityExtensionModule_ProvideSupportFragmentManagerFactory(module, activityProvider);
  }

  /**
   * Takes an activity directly. It hands back the module's FragmentManager after calling
   * Preconditions.checkNotNullFromProvides on it.
   */
  public static FragmentManager provideSupportFragmentManager(AppCompatActivityExtensionModule module,
      FragmentActivity activity) {
    FragmentManager provided = module.provideSupportFragmentManager(activity);
    Preconditions.checkNotNullFromProvides(provided);
    return provided;
  }
}
