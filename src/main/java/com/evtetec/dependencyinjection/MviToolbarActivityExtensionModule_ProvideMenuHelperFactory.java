/*
 * Builds MenuHelper objects for an MviToolbarActivity. The activity is taken from activityProvider
 * when a helper is requested and handed to MviToolbarActivityExtensionModule.provideMenuHelper.
 * The wildcard type lets an activity of any type argument be used. The module result is checked
 * for null, and no helper is kept, so every get makes a new module call.
 */
package com.evtetec.dependencyinjection;

import com.evtetec.mvi.MviToolbarActivity;
import com.evtetec.mvi.view.helper.activity.MenuHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class MviToolbarActivityExtensionModule_ProvideMenuHelperFactory implements Factory<MenuHelper> {
  private final MviToolbarActivityExtensionModule module;

  private final Provider<MviToolbarActivity<?>> activityProvider;

  private MviToolbarActivityExtensionModule_ProvideMenuHelperFactory(
      MviToolbarActivityExtensionModule module,
      Provider<MviToolbarActivity<?>> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  @Override
  public MenuHelper get() {
    // Reading the activity per call means the factory never stores an activity reference itself.
    return provideMenuHelper(module, activityProvider.get());
  }

  public static MviToolbarActivityExtensionModule_ProvideMenuHelperFactory create(
      MviToolbarActivityExtensionModule module,
      Provider<MviToolbarActivity<?>> activityProvider) {
    return new MviToolbarActivityExtensionModule_ProvideMenuHelperFactory(module, activityProvider);
  }

  /**
   * Static form for inlined bindings; the result goes through
   * Preconditions.checkNotNullFromProvides before it is returned.
   */
  public static MenuHelper provideMenuHelper(MviToolbarActivityExtensionModule instance,
      MviToolbarActivity<?> activity) {
    MenuHelper helper = instance.provideMenuHelper(activity);
    // The check throws on a null helper, so a module that cannot build a menu helper fails here.
    Preconditions.checkNotNullFromProvides(helper);
    return helper;
  }
}
