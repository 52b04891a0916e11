/*
 * Dagger factory that builds a ScreenRouter from two providers: create stores them, and each get
 * pulls a value from both and passes them to newInstance, so any scoping depends on what the
 * providers themselves return.
 */
package com.evtetec.commerce.screen.router;

import android.app.Activity;

import com.evtetec.commerce.container.injection.CommerceContainerMviCycleHostDependencies;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class ScreenRouter_Factory implements Factory<ScreenRouter> {
  private final Provider<CommerceContainerMviCycleHostDependencies> commerceContainerContainerDependenciesProvider;

  private final Provider<Activity> contextProvider;

  /**
   * Private, so instances come only through create.
   */
  private ScreenRouter_Factory(
      Provider<CommerceContainerMviCycleHostDependencies> commerceContainerContainerDependenciesProvider,
      Provider<Activity> contextProvider) {
    this.commerceContainerContainerDependenciesProvider = commerceContainerContainerDependenciesProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public ScreenRouter get() {
    // Providers are read on every call rather than at construction, so each ScreenRouter gets
    // whatever the providers yield at that moment.
    return newInstance(commerceContainerContainerDependenciesProvider.get(), contextProvider.get());
  }

  public static ScreenRouter_Factory create(
      Provider<CommerceContainerMviCycleHostDependencies> commerceContainerContainerDependenciesProvider,
      Provider<Activity> contextProvider) {
    return new ScreenRouter_Factory(commerceContainerContainerDependenciesProvider, contextProvider);
  }

  /**
   * Builds from ready values without providers; get delegates here so both paths construct the
   * router the same way.
   */
  public static ScreenRouter newInstance(
      CommerceContainerMviCycleHostDependencies commerceContainerContainerDependencies,
      Activity context) {
    return new ScreenRouter(commerceContainerContainerDependencies, context);
  }
}
