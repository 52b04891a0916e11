/*
 * Supplies a WebAppViewStateFactory by combining an ActivityHelper and the
 * WebAppInstanceSubcomponent through WebAppViewModelModule.provideViewStateFactory. create stores
 * the module and both providers, and get() resolves the helper first and then the subcomponent.
 * The static provideViewStateFactory calls the module and rejects a null result before returning
 * it.
 */
package com.evtetec.webapp.core.injection;

import com.evtetec.helper.activity.ActivityHelper;
import com.evtetec.webapp.core.viewmodel.WebAppViewStateFactory;

import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Factory;

public final class WebAppViewModelModule_ProvideViewStateFactoryFactory implements Factory<WebAppViewStateFactory> {
  private final WebAppViewModelModule module;

  private final Provider<ActivityHelper> activityHelperProvider;

  private final Provider<WebAppInstanceSubcomponent> subcomponentProvider;

  private WebAppViewModelModule_ProvideViewStateFactoryFactory(WebAppViewModelModule module,
      Provider<ActivityHelper> activityHelperProvider,
      Provider<WebAppInstanceSubcomponent> subcomponentProvider) {
    this.module = module;
    this.activityHelperProvider = activityHelperProvider;
    this.subcomponentProvider = subcomponentProvider;
  }

  @Override
  public WebAppViewStateFactory get() {
    // Each call asks both providers again and invokes the module method again; this class keeps no
    // copy of the returned factory.
    return provideViewStateFactory(module, activityHelperProvider.get(), subcomponentProvider.get());
  }

  public static WebAppViewModelModule_ProvideViewStateFactoryFactory create(
      WebAppViewModelModule module, Provider<ActivityHelper> activityHelperProvider,
      Provider<WebAppInstanceSubcomponent> subcomponentProvider) {
    return new WebAppViewModelModule_ProvideViewStateFactoryFactory(module, activityHelperProvider, subcomponentProvider);
  }

  public static WebAppViewStateFactory provideViewStateFactory(WebAppViewModelModule instance,
      ActivityHelper activityHelper, WebAppInstanceSubcomponent subcomponent) {
    WebAppViewStateFactory viewStateFactory = instance.provideViewStateFactory(activityHelper, subcomponent);
    // A null from the module stops here with Dagger's NullPointerException instead of reaching the
    // consumers of the view-state factory.
    Preconditions.checkNotNullFromProvides(viewStateFactory);
    return viewStateFactory;
  }
}
