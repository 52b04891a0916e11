package com.solrotix.fantasy.application.injection;

import android.app.Application;

import com.common.resources.ResourceIds;
import com.evtetec.melsalix.MelsaLixReceiverInitializeDataProvider;
import com.evtetec.mvi.view.helper.app.StringHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Raw Factory building MelsaLixReceiverInitializeDataProvider from the application, string
 * resources and an injected app version string.
 */
public final class TelxModule_ProvideMelsaLixReceiverInitializeDataProviderFactory implements Factory {
  public final TelxModule module;

  public final Provider<Application> applicationProvider;

  public final Provider<StringHelper> stringHelperProvider;

  public final Provider<String> appVersionProvider;

  public TelxModule_ProvideMelsaLixReceiverInitializeDataProviderFactory(TelxModule module,
      Provider<Application> applicationProvider, Provider<StringHelper> stringHelperProvider,
      Provider<String> appVersionProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
    this.stringHelperProvider = stringHelperProvider;
    this.appVersionProvider = appVersionProvider;
  }

  @Override
  public Object get() {
    Application application = applicationProvider.get();
    StringHelper stringHelper = stringHelperProvider.get();
    String appVersion = appVersionProvider.get();
    // The false and true flags are fixed positional arguments; the site id comes from the
    // melsalix_site_id resource, so order must match the constructor.
    MelsaLixReceiverInitializeDataProvider provider = new MelsaLixReceiverInitializeDataProvider(application, false,
        true, stringHelper.retrieve(ResourceIds.melsalix_site_id), appVersion);
    Preconditions.checkNotNull(provider, "Cannot return null from a non-@Nullable @Provides method");
    return provider;
  }
}
