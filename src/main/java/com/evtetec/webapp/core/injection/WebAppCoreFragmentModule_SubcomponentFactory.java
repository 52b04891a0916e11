/*
 * Supplies the WebAppFragmentSubcomponent by passing a builder and a WebAppFragment to
 * WebAppCoreFragmentModule.subcomponent. get() resolves both providers and forwards to the static
 * helper, which calls the module and rejects a null result.
 */
package com.evtetec.webapp.core.injection;

import com.evtetec.webapp.core.WebAppFragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class WebAppCoreFragmentModule_SubcomponentFactory implements Factory<WebAppFragmentSubcomponent> {
  private final WebAppCoreFragmentModule module;

  private final Provider<WebAppFragmentSubcomponent.Builder> builderProvider;

  private final Provider<WebAppFragment> fragmentProvider;

  /**
   * Private, so instances come only from create(). The providers are only stored here and are not
   * queried until get() runs.
   */
  private WebAppCoreFragmentModule_SubcomponentFactory(WebAppCoreFragmentModule module,
      Provider<WebAppFragmentSubcomponent.Builder> builderProvider,
      Provider<WebAppFragment> fragmentProvider) {
    this.module = module;
    this.builderProvider = builderProvider;
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public WebAppFragmentSubcomponent get() {
    // Java evaluates arguments left to right, so the builder is obtained before the fragment. If
    // the builder provider throws, the fragment provider is never called.
    return subcomponent(module, builderProvider.get(), fragmentProvider.get());
  }

  public static WebAppCoreFragmentModule_SubcomponentFactory create(WebAppCoreFragmentModule module,
      Provider<WebAppFragmentSubcomponent.Builder> builderProvider,
      Provider<WebAppFragment> fragmentProvider) {
    return new WebAppCoreFragmentModule_SubcomponentFactory(module, builderProvider, fragmentProvider);
  }

  /**
   * Static entry point for callers that already hold a builder and a fragment; neither argument is
   * checked for null here.
   */
  public static WebAppFragmentSubcomponent subcomponent(WebAppCoreFragmentModule instance,
      WebAppFragmentSubcomponent.Builder builder, WebAppFragment fragment) {
    WebAppFragmentSubcomponent subcomponent = instance.subcomponent(builder, fragment);
    // The result goes through Preconditions.checkNotNullFromProvides on every path before it is
    // returned.
    Preconditions.checkNotNullFromProvides(subcomponent);
    return subcomponent;
  }
}
