/*
 * Supplies the view helper bundle by resolving seven helpers (drawable, activity, string, menu,
 * toolbar, share and dialog) and passing them to the module's provideViewHelpers method. Each
 * get() resolves all seven fresh, in that order. Preconditions.checkNotNullFromProvides turns a
 * null module result into a NullPointerException. The returned type matches the
 * viewHelpersProvider input of the view factory in this package, so this factory can fill that
 * slot.
 */
package com.evtetec.mediaplayer.player.local.injection;

import com.evtetec.helper.activity.ActivityHelper;
import com.evtetec.helper.activity.DialogHelper;
import com.evtetec.helper.activity.ShareHelper;
import com.evtetec.helper.app.DrawableHelper;
import com.evtetec.helper.app.StringHelper;
import com.evtetec.mvi.view.helper.activity.ActivityToolbarHelper;
import com.evtetec.mvi.view.helper.activity.MenuHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DisneyMediaPlayerViewModule_ProvideViewHelpersFactory implements Factory<DisneyMediaPlayerViewHelpers> {
  /**
   * Module that builds the helper bundle; this class only gathers its inputs.
   */
  private final DisneyMediaPlayerViewModule module;

  private final Provider<DrawableHelper> drawableHelperProvider;

  private final Provider<ActivityHelper> activityHelperProvider;

  private final Provider<StringHelper> stringHelperProvider;

  private final Provider<MenuHelper> menuHelperProvider;

  /**
   * Field typed ActivityToolbarHelper; passed to the module as the toolbarHelper argument.
   */
  private final Provider<ActivityToolbarHelper> toolbarHelperProvider;

  private final Provider<ShareHelper> shareHelperProvider;

  private final Provider<DialogHelper> dialogHelperProvider;

  /**
   * Only stores the Providers; nothing is resolved until get().
   */
  public DisneyMediaPlayerViewModule_ProvideViewHelpersFactory(DisneyMediaPlayerViewModule module,
      Provider<DrawableHelper> drawableHelperProvider,
      Provider<ActivityHelper> activityHelperProvider,
      Provider<StringHelper> stringHelperProvider,
      Provider<MenuHelper> menuHelperProvider,
      Provider<ActivityToolbarHelper> toolbarHelperProvider,
      Provider<ShareHelper> shareHelperProvider,
      Provider<DialogHelper> dialogHelperProvider) {
    this.module = module;
    this.drawableHelperProvider = drawableHelperProvider;
    this.activityHelperProvider = activityHelperProvider;
    this.stringHelperProvider = stringHelperProvider;
    this.menuHelperProvider = menuHelperProvider;
    this.toolbarHelperProvider = toolbarHelperProvider;
    this.shareHelperProvider = shareHelperProvider;
    this.dialogHelperProvider = dialogHelperProvider;
  }

  /**
   * Wraps the constructor, keeping the same argument order.
   */
  public static DisneyMediaPlayerViewModule_ProvideViewHelpersFactory create(
      DisneyMediaPlayerViewModule module, Provider<DrawableHelper> drawableHelperProvider,
      Provider<ActivityHelper> activityHelperProvider,
      Provider<StringHelper> stringHelperProvider, Provider<MenuHelper> menuHelperProvider,
      Provider<ActivityToolbarHelper> toolbarHelperProvider,
      Provider<ShareHelper> shareHelperProvider, Provider<DialogHelper> dialogHelperProvider) {
    return new DisneyMediaPlayerViewModule_ProvideViewHelpersFactory(module, drawableHelperProvider, activityHelperProvider, stringHelperProvider, menuHelperProvider, toolbarHelperProvider, shareHelperProvider, dialogHelperProvider);
  }

  /**
   * Static variant that takes the seven helpers already resolved, for callers that have the values
   * rather than Providers.
   */
  public static DisneyMediaPlayerViewHelpers provideViewHelpers(DisneyMediaPlayerViewModule instance,
      DrawableHelper drawableHelper, ActivityHelper activityHelper, StringHelper stringHelper,
      MenuHelper menuHelper, ActivityToolbarHelper toolbarHelper, ShareHelper shareHelper,
      DialogHelper dialogHelper) {
    // The module's result passes through Preconditions.checkNotNullFromProvides before being
    // returned.
    return Preconditions.checkNotNullFromProvides(instance.provideViewHelpers(drawableHelper, activityHelper, stringHelper, menuHelper, toolbarHelper, shareHelper, dialogHelper));
  }

  @Override
  public DisneyMediaPlayerViewHelpers get() {
    // The seven Providers are called left to right before the module runs; an exception from any
    // of them stops the call and no helper bundle is built.
    return provideViewHelpers(module, drawableHelperProvider.get(), activityHelperProvider.get(), stringHelperProvider.get(), menuHelperProvider.get(), toolbarHelperProvider.get(), shareHelperProvider.get(), dialogHelperProvider.get());
  }
}
