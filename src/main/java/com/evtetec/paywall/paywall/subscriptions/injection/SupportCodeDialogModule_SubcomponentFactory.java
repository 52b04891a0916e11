/*
 * Supplies SupportCodeDialogDependencies to a Dagger graph by asking SupportCodeDialogModule to
 * build it from a builder and container dependencies, both fetched from providers on each get
 * call. The static subcomponent method holds the actual work, so get and any direct caller go
 * through the same null check.
 */
package com.evtetec.paywall.paywall.subscriptions.injection;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class SupportCodeDialogModule_SubcomponentFactory implements Factory<SupportCodeDialogDependencies> {
  private final SupportCodeDialogModule module;

  private final Provider<SupportCodeDialogDependencies.Builder> builderProvider;

  private final Provider<SupportCodeDialogContainerDependencies> dependenciesProvider;

  private SupportCodeDialogModule_SubcomponentFactory(SupportCodeDialogModule module,
      Provider<SupportCodeDialogDependencies.Builder> builderProvider,
      Provider<SupportCodeDialogContainerDependencies> dependenciesProvider) {
    this.module = module;
    this.builderProvider = builderProvider;
    this.dependenciesProvider = dependenciesProvider;
  }

  /**
   * create only stores its three arguments; nothing is fetched from the providers until get runs.
   */
  public static SupportCodeDialogModule_SubcomponentFactory create(SupportCodeDialogModule module,
      Provider<SupportCodeDialogDependencies.Builder> builderProvider,
      Provider<SupportCodeDialogContainerDependencies> dependenciesProvider) {
    return new SupportCodeDialogModule_SubcomponentFactory(module, builderProvider, dependenciesProvider);
  }

  public static SupportCodeDialogDependencies subcomponent(SupportCodeDialogModule instance,
      SupportCodeDialogDependencies.Builder builder,
      SupportCodeDialogContainerDependencies dependencies) {
    // The module builds the subcomponent from the builder and container dependencies; the result
    // is then passed to Preconditions.checkNotNullFromProvides before being returned.
    SupportCodeDialogDependencies subcomponent = instance.subcomponent(builder, dependencies);
    // Dagger's checkNotNullFromProvides throws a NullPointerException when the module returns
    // null, so a null never reaches the graph.
    Preconditions.checkNotNullFromProvides(subcomponent);
    return subcomponent;
  }

  @Override
  public SupportCodeDialogDependencies get() {
    // Both providers are queried on every call, so whether the builder and dependencies are fresh
    // or shared depends on how those providers are scoped.
    return subcomponent(module, builderProvider.get(), dependenciesProvider.get());
  }
}
