/*
 * Builds ContainerViewHelpers from a themed drawable helper, a themed color helper and a string
 * helper by delegating to CommerceContainerViewModule.provideViewHelpers. create() only stores the
 * module and the three providers. Each get() resolves all three and passes them to the static
 * provideViewHelpers, which also serves callers that already hold the helpers and rejects a null
 * module result.
 */
package com.evtetec.commerce.container.injection;

import com.evtetec.helper.app.StringHelper;
import com.evtetec.helper.app.ThemedColorHelper;
import com.evtetec.helper.app.ThemedDrawableHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class CommerceContainerViewModule_ProvideViewHelpersFactory implements Factory<ContainerViewHelpers> {
  private final CommerceContainerViewModule module;

  private final Provider<ThemedDrawableHelper> drawableHelperProvider;

  private final Provider<ThemedColorHelper> colorHelperProvider;

  private final Provider<StringHelper> stringHelperProvider;

  /**
   * Holds references without calling any provider, so no helper is created until get() runs.
   */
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
    // Providers are called drawable, then color, then string, left to right, on every call;
    // nothing is cached here, so reuse depends on the providers' scope.
    return provideViewHelpers(module, drawableHelperProvider.get(), colorHelperProvider.get(), stringHelperProvider.get());
  }

  public static CommerceContainerViewModule_ProvideViewHelpersFactory create(
      CommerceContainerViewModule module, Provider<ThemedDrawableHelper> drawableHelperProvider,
      Provider<ThemedColorHelper> colorHelperProvider,
      Provider<StringHelper> stringHelperProvider) {
    return new CommerceContainerViewModule_ProvideViewHelpersFactory(module, drawableHelperProvider, colorHelperProvider, stringHelperProvider);
  }

  /**
   * Static path for callers that already hold the helpers. The module result goes through
   * Preconditions.checkNotNullFromProvides before it is returned.
   */
  public static ContainerViewHelpers provideViewHelpers(CommerceContainerViewModule module,
      ThemedDrawableHelper drawableHelper, ThemedColorHelper colorHelper,
      StringHelper stringHelper) {
    ContainerViewHelpers helpers = module.provideViewHelpers(drawableHelper, colorHelper, stringHelper);
    // A null from the module throws NullPointerException here rather than reaching a consumer.
    Preconditions.checkNotNullFromProvides(helpers);
    return helpers;
  }
}
