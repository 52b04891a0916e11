/*
 * Builds the default WebAppViewState for the graph. get() pulls a WebAppCoreDependencies and an
 * ActivityHelper from their providers and hands both to WebAppMviModule.provideDefaultViewState,
 * whose non-null result is returned. Only create can build an instance, because the constructor is
 * private; the instance holds nothing but the module and the two providers.
 */
package com.evtetec.webapp.core.injection;

import com.evtetec.helper.activity.ActivityHelper;
import com.evtetec.webapp.core.viewmodel.WebAppViewState;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class WebAppMviModule_ProvideDefaultViewStateFactory implements Factory<WebAppViewState> {
  private final WebAppMviModule module;

  private final Provider<WebAppCoreDependencies> dependenciesProvider;

  private final Provider<ActivityHelper> activityHelperProvider;

  private WebAppMviModule_ProvideDefaultViewStateFactory(WebAppMviModule module,
      Provider<WebAppCoreDependencies> dependenciesProvider,
      Provider<ActivityHelper> activityHelperProvider) {
    this.module = module;
    this.dependenciesProvider = dependenciesProvider;
    this.activityHelperProvider = activityHelperProvider;
  }

  @Override
  public WebAppViewState get() {
    // Java evaluates arguments left to right, so the dependencies provider is queried before the
    // activity helper provider, and both before the module runs; every get() queries both
    // providers again.
    return provideDefaultViewState(module, dependenciesProvider.get(), activityHelperProvider.get());
  }

  public static WebAppMviModule_ProvideDefaultViewStateFactory create(WebAppMviModule module,
      Provider<WebAppCoreDependencies> dependenciesProvider,
      Provider<ActivityHelper> activityHelperProvider) {
    return new WebAppMviModule_ProvideDefaultViewStateFactory(module, dependenciesProvider, activityHelperProvider);
  }

  /**
   * Usable without a factory when both inputs are already at hand; a null state from the module
   * ends in NullPointerException from the check.
   */
  public static WebAppViewState provideDefaultViewState(WebAppMviModule instance,
      WebAppCoreDependencies dependencies, ActivityHelper activityHelper) {
    WebAppViewState state = instance.provideDefaultViewState(dependencies, activityHelper);
    // The state returned by the module is passed to Preconditions.checkNotNullFromProvides and then
    // handed back unchanged.
    Preconditions.checkNotNullFromProvides(state);
    return state;
  }
}
