/*
 * Builds the ExitModalBrain from the exit modal dependencies alone, while the auth brain also
 * needs commands, an Activity and the subcomponent. get() resolves the dependencies and calls the
 * static provideExitModalBrainInstance, which asks the module and rejects a null result. The brain
 * it returns is the type that the exit modal brain and callbacks factories take through their
 * providers.
 */
package com.evtetec.cuento.webapp.exitmodal.injection;

import com.evtetec.cuento.webapp.exitmodal.ExitModalBrain;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class WebAppExitModalModule_ProvideExitModalBrainInstanceFactory
    implements Factory<ExitModalBrain> {
  private final WebAppExitModalModule module;

  private final Provider<WebAppExitModalDependencies> dependenciesProvider;

  private WebAppExitModalModule_ProvideExitModalBrainInstanceFactory(
      WebAppExitModalModule module,
      Provider<WebAppExitModalDependencies> dependenciesProvider) {
    this.module = module;
    this.dependenciesProvider = dependenciesProvider;
  }

  @Override
  public ExitModalBrain get() {
    // The dependencies are resolved again on every get(), and each call reaches the module anew,
    // because this factory stores no brain.
    return provideExitModalBrainInstance(module, dependenciesProvider.get());
  }

  public static WebAppExitModalModule_ProvideExitModalBrainInstanceFactory create(WebAppExitModalModule module,
      Provider<WebAppExitModalDependencies> dependenciesProvider) {
    return new WebAppExitModalModule_ProvideExitModalBrainInstanceFactory(
        module, dependenciesProvider);
  }

  /**
   * The module builds the brain from the given dependencies. The result then goes through
   * Preconditions.checkNotNullFromProvides before it is returned.
   */
  public static ExitModalBrain provideExitModalBrainInstance(WebAppExitModalModule module,
      WebAppExitModalDependencies dependencies) {
    ExitModalBrain provided = module.provideExitModalBrainInstance(dependencies);
    Preconditions.checkNotNullFromProvides(provided);
    return provided;
  }
}
