/*
 * Creates ActivityToolbarHelper objects from the MviToolbarActivity that activityProvider returns
 * at request time, through MviToolbarActivityExtensionModule.provideToolbarHelper. It uses the
 * same module and provider type as the menu helper factory, but the two factories share no state.
 * Each get calls the module again, and a null result is rejected.
 */
package com.evtetec.dependencyinjection;

import com.evtetec.mvi.MviToolbarActivity;
import com.evtetec.mvi.view.helper.activity.ActivityToolbarHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class MviToolbarActivityExtensionModule_ProvideToolbarHelperFactory implements Factory<ActivityToolbarHelper> {
  private final MviToolbarActivityExtensionModule module;

  private final Provider<MviToolbarActivity<?>> activityProvider;

  private MviToolbarActivityExtensionModule_ProvideToolbarHelperFactory(
      MviToolbarActivityExtensionModule module,
      Provider<MviToolbarActivity<?>> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  @Override
  public ActivityToolbarHelper get() {
    // The activity is fetched on each call rather than at construction, so no activity reference
    // is stored here.
    return provideToolbarHelper(module, activityProvider.get());
  }

  public static MviToolbarActivityExtensionModule_ProvideToolbarHelperFactory create(
      MviToolbarActivityExtensionModule module,
      Provider<MviToolbarActivity<?>> activityProvider) {
    return new MviToolbarActivityExtensionModule_ProvideToolbarHelperFactory(module, activityProvider);
  }

  /**
   * Static form for inlined bindings; the result goes through
   * Preconditions.checkNotNullFromProvides before it is returned.
   */
  public static ActivityToolbarHelper provideToolbarHelper(
      MviToolbarActivityExtensionModule instance, MviToolbarActivity<?> activity) {
    ActivityToolbarHelper helper = instance.provideToolbarHelper(activity);
    // A null toolbar helper from the module throws here instead of being injected.
    Preconditions.checkNotNullFromProvides(helper);
    return helper;
  }
}
