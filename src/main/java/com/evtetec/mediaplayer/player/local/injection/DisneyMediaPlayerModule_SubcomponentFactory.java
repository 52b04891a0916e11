/*
 * Produces the DisneyMediaPlayerDependencies object by asking
 * DisneyMediaPlayerModule.subcomponent() to build it from a DisneyMediaPlayerDependencies.Builder
 * and the DisneyMediaPlayerFragment. The module is fixed at construction, while the builder and
 * the fragment are resolved from their providers each time get() is called.
 */
package com.evtetec.mediaplayer.player.local.injection;

import com.evtetec.mediaplayer.player.local.DisneyMediaPlayerFragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DisneyMediaPlayerModule_SubcomponentFactory implements Factory<DisneyMediaPlayerDependencies> {
  private final DisneyMediaPlayerModule module;

  private final Provider<DisneyMediaPlayerDependencies.Builder> builderProvider;

  private final Provider<DisneyMediaPlayerFragment> fragmentProvider;

  public DisneyMediaPlayerModule_SubcomponentFactory(DisneyMediaPlayerModule module,
      Provider<DisneyMediaPlayerDependencies.Builder> builderProvider,
      Provider<DisneyMediaPlayerFragment> fragmentProvider) {
    this.module = module;
    this.builderProvider = builderProvider;
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public DisneyMediaPlayerDependencies get() {
    // Both providers are read before the module runs; a null result from the module fails here
    // with a NullPointerException carrying this message, so it never reaches the code that injects
    // it.
    return Preconditions.checkNotNull(
        module.subcomponent(builderProvider.get(), fragmentProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static DisneyMediaPlayerModule_SubcomponentFactory create(DisneyMediaPlayerModule module,
      Provider<DisneyMediaPlayerDependencies.Builder> builderProvider,
      Provider<DisneyMediaPlayerFragment> fragmentProvider) {
    return new DisneyMediaPlayerModule_SubcomponentFactory(module, builderProvider, fragmentProvider);
  }

  /** Proxies {@code subcomponent} on the module. */
  public static DisneyMediaPlayerDependencies subcomponent(DisneyMediaPlayerModule instance,
      DisneyMediaPlayerDependencies.Builder builder, DisneyMediaPlayerFragment fragment) {
    // Same null check as get(), for callers that already hold the module, the builder and the
    // fragment.
    return Preconditions.checkNotNull(
        instance.subcomponent(builder, fragment), "Cannot return null from a non-@Nullable @Provides method");
  }
}
