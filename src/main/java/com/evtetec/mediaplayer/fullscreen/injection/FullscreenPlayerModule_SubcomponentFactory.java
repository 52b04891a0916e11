/*
 * Supplies FullscreenPlayerDependencies by letting FullscreenPlayerModule build it from a builder.
 * get pulls the builder from its provider on every call and passes it, with the module, to the
 * static subcomponent method. Callers can also use that method directly, without a factory
 * instance.
 */
package com.evtetec.mediaplayer.fullscreen.injection;

import javax.inject.Provider;

import unnamed.Factory;
import unnamed.Preconditions;

public final class FullscreenPlayerModule_SubcomponentFactory implements Factory<FullscreenPlayerDependencies> {
  public final FullscreenPlayerModule module;

  public final Provider<FullscreenPlayerDependencies.Builder> builderProvider;

  public FullscreenPlayerModule_SubcomponentFactory(FullscreenPlayerModule module,
      Provider<FullscreenPlayerDependencies.Builder> builderProvider) {
    this.module = module;
    this.builderProvider = builderProvider;
  }

  @Override
  public FullscreenPlayerDependencies get() {
    return subcomponent(module, builderProvider.get());
  }

  public static FullscreenPlayerModule_SubcomponentFactory create(FullscreenPlayerModule module,
      Provider<FullscreenPlayerDependencies.Builder> builderProvider) {
    return new FullscreenPlayerModule_SubcomponentFactory(module, builderProvider);
  }

  public static FullscreenPlayerDependencies subcomponent(FullscreenPlayerModule instance,
      FullscreenPlayerDependencies.Builder builder) {
    // The module's result goes through Preconditions.checkNotNull with the non-@Nullable @Provides
    // message, so a null from the module shows up here rather than at the code that asked for the
    // dependencies.
    return Preconditions.checkNotNull(instance.subcomponent(builder), "Cannot return null from a non-@Nullable @Provides method");
  }
}
