/*
 * Supplies the Bundle that CommerceFragmentModule.provideArguments derives from a
 * CommerceContainerFragment. create() stores the module and fragment provider. Each get() resolves
 * the fragment and delegates to the static provideArguments, so every request reaches the module
 * again and nothing is cached in this class.
 */
package com.evtetec.commerce.container.injection;

import android.os.Bundle;

import com.evtetec.commerce.container.CommerceContainerFragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class CommerceFragmentModule_ProvideArgumentsFactory implements Factory<Bundle> {
  private final CommerceFragmentModule module;

  private final Provider<CommerceContainerFragment> fragmentProvider;

  private CommerceFragmentModule_ProvideArgumentsFactory(CommerceFragmentModule module,
      Provider<CommerceContainerFragment> fragmentProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public Bundle get() {
    return provideArguments(module, fragmentProvider.get());
  }

  public static CommerceFragmentModule_ProvideArgumentsFactory create(
      CommerceFragmentModule module, Provider<CommerceContainerFragment> fragmentProvider) {
    return new CommerceFragmentModule_ProvideArgumentsFactory(module, fragmentProvider);
  }

  /**
   * The module result passes through Preconditions.checkNotNullFromProvides before it is returned.
   */
  public static Bundle provideArguments(CommerceFragmentModule module,
      CommerceContainerFragment fragment) {
    Bundle bundle = module.provideArguments(fragment);
    // A null Bundle from the module is rejected here with NullPointerException, so consumers of
    // the Bundle never receive null from this path.
    Preconditions.checkNotNullFromProvides(bundle);
    return bundle;
  }
}
