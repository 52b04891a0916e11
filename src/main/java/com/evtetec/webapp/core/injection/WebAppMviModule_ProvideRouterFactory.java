/*
 * Provides the MviRouter by gathering an ActivityHelper, WebAppCoreDependencies and a
 * WebAppInstanceSubcomponent from their providers and passing them, in that order, to
 * WebAppMviModule.provideRouter. The subcomponent input ties the router to the per-instance
 * subcomponent binding, so the router cannot be built unless that binding resolves.
 */
package com.evtetec.webapp.core.injection;

import com.evtetec.helper.activity.ActivityHelper;
import com.evtetec.mvi.MviRouter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class WebAppMviModule_ProvideRouterFactory implements Factory<MviRouter> {
  private final WebAppMviModule module;

  private final Provider<ActivityHelper> activityHelperProvider;

  private final Provider<WebAppCoreDependencies> dependenciesProvider;

  /**
   * Resolved last of the three inputs on each get(), after the activity helper and the
   * dependencies.
   */
  private final Provider<WebAppInstanceSubcomponent> subcomponentProvider;

  private WebAppMviModule_ProvideRouterFactory(WebAppMviModule module,
      Provider<ActivityHelper> activityHelperProvider,
      Provider<WebAppCoreDependencies> dependenciesProvider,
      Provider<WebAppInstanceSubcomponent> subcomponentProvider) {
    this.module = module;
    this.activityHelperProvider = activityHelperProvider;
    this.dependenciesProvider = dependenciesProvider;
    this.subcomponentProvider = subcomponentProvider;
  }

  @Override
  public MviRouter get() {
    // Left-to-right evaluation fixes the provider call order as activity helper, dependencies,
    // subcomponent; all three are queried again on every call.
    return provideRouter(module, activityHelperProvider.get(), dependenciesProvider.get(), subcomponentProvider.get());
  }

  public static WebAppMviModule_ProvideRouterFactory create(WebAppMviModule module,
      Provider<ActivityHelper> activityHelperProvider,
      Provider<WebAppCoreDependencies> dependenciesProvider,
      Provider<WebAppInstanceSubcomponent> subcomponentProvider) {
    return new WebAppMviModule_ProvideRouterFactory(module, activityHelperProvider, dependenciesProvider, subcomponentProvider);
  }

  /**
   * Parameter order must match the module method's, because the values are passed by position; a
   * null router from the module makes the check throw NullPointerException.
   */
  public static MviRouter provideRouter(WebAppMviModule instance, ActivityHelper activityHelper,
      WebAppCoreDependencies dependencies, WebAppInstanceSubcomponent instanceSubcomponent) {
    MviRouter router = instance.provideRouter(activityHelper, dependencies, instanceSubcomponent);
    // The router from the module passes through Preconditions.checkNotNullFromProvides before it is
    // returned.
    Preconditions.checkNotNullFromProvides(router);
    return router;
  }
}
