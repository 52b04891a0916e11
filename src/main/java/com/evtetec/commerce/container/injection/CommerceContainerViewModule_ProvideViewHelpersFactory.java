package com.evtetec.commerce.container.injection;

import com.evtetec.helper.app.StringHelper;
import com.evtetec.helper.app.ThemedColorHelper;
import com.evtetec.helper.app.ThemedDrawableHelper;
import com.google.android.gms.internal.ads.cz0;

import dagger.internal.Factory;
import dagger.internal.Provider;

/**
 * Dagger factory for ContainerViewHelpers, combining the drawable, color and string helpers
 * through the module on each get() call.
 */
public final class CommerceContainerViewModule_ProvideViewHelpersFactory implements Factory<ContainerViewHelpers> {
  private final CommerceContainerViewModule module;

  private final Provider<ThemedDrawableHelper> drawableHelperProvider;

  private final Provider<ThemedColorHelper> colorHelperProvider;

  private final Provider<StringHelper> stringHelperProvider;

  private CommerceContainerViewModule_ProvideViewHelpersFactory(CommerceContainerViewModule module,
      Provider<ThemedDrawableHelper> drawableHelperProvider,
      Provider<ThemedColorHelper> colorHelperProvider,
      Provider<StringHelper> stringHelperProvider) {
    this.module = module;
    this.drawableHelperProvider = drawableHelperProvider;
    this.colorHelperProvider = colorHelperProvider;
    this.stringHelperProvider = stringHelperProvider;
  }

  @Override
  public ContainerViewHelpers get() {
    // The three helpers are resolved in order: drawable, color, then string.
    return provideViewHelpers(module, drawableHelperProvider.get(), colorHelperProvider.get(), stringHelperProvider.get());
  }

  public static CommerceContainerViewModule_ProvideViewHelpersFactory create(
      CommerceContainerViewModule module, Provider<ThemedDrawableHelper> drawableHelperProvider,
      Provider<ThemedColorHelper> colorHelperProvider,
      Provider<StringHelper> stringHelperProvider) {
    return new CommerceContainerViewModule_ProvideViewHelpersFactory(module, drawableHelperProvider, colorHelperProvider, stringHelperProvider);
  }

  /**
   * Static path for callers that already hold the helpers. The module result goes through cz0.e
   * before it is returned.
   */
  public static ContainerViewHelpers provideViewHelpers(CommerceContainerViewModule module,
      ThemedDrawableHelper drawableHelper, ThemedColorHelper colorHelper,
      StringHelper stringHelper) {
    ContainerViewHelpers helpers = module.provideViewHelpers(drawableHelper, colorHelper, stringHelper);
    cz0.e(helpers);
    return helpers;
  }
}
