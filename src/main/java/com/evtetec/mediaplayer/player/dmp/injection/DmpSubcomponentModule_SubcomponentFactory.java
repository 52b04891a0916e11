/*
 * Adapts DmpSubcomponentModule.subcomponent to Dagger's Factory interface. get() resolves a
 * DmpSubcomponent.Builder and a DmpFragment from the stored Providers, hands both to the module
 * and null-checks the result. The static create builds an instance, and the static subcomponent
 * lets callers that already hold a builder and fragment skip the Providers.
 */
package com.evtetec.mediaplayer.player.dmp.injection;

import com.evtetec.mediaplayer.player.dmp.DmpFragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class DmpSubcomponentModule_SubcomponentFactory implements Factory<DmpSubcomponent> {
  private final DmpSubcomponentModule module;

  /**
   * Resolved before the fragment in get(), since Java evaluates arguments left to right; if it
   * throws, the fragment is never fetched.
   */
  private final Provider<DmpSubcomponent.Builder> builderProvider;

  private final Provider<DmpFragment> fragmentProvider;

  private DmpSubcomponentModule_SubcomponentFactory(DmpSubcomponentModule module,
      Provider<DmpSubcomponent.Builder> builderProvider,
      Provider<DmpFragment> fragmentProvider) {
    this.module = module;
    this.builderProvider = builderProvider;
    this.fragmentProvider = fragmentProvider;
  }

  /**
   * Nothing is cached here: each call resolves both Providers again and calls the module again.
   */
  @Override
  public DmpSubcomponent get() {
    return subcomponent(module, builderProvider.get(), fragmentProvider.get());
  }

  public static DmpSubcomponentModule_SubcomponentFactory create(DmpSubcomponentModule module,
      Provider<DmpSubcomponent.Builder> builderProvider,
      Provider<DmpFragment> fragmentProvider) {
    return new DmpSubcomponentModule_SubcomponentFactory(module, builderProvider, fragmentProvider);
  }

  public static DmpSubcomponent subcomponent(DmpSubcomponentModule instance,
      DmpSubcomponent.Builder builder, DmpFragment fragment) {
    DmpSubcomponent subcomponent = instance.subcomponent(builder, fragment);
    // The module's result passes through Preconditions.checkNotNullFromProvides before it is
    // returned; callers receive the same reference.
    Preconditions.checkNotNullFromProvides(subcomponent);
    return subcomponent;
  }
}
