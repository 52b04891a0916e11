/*
 * Builds a NielsenInitializeDataProvider from the Application, a StringHelper and an app version
 * String by calling TelxModule. Each get() reads the three providers in that order and passes them
 * through the static method, which delegates to the module and refuses a null result. Its output
 * has the type the Nielsen receiver factory takes as its Nielsen data.
 */
package com.solrotix.fantasy.application.injection;

import android.app.Application;

import com.evtetec.helper.app.StringHelper;
import com.evtetec.nielsen.NielsenInitializeDataProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class TelxModule_ProvideNielsenInitializeDataProviderFactory implements Factory<NielsenInitializeDataProvider> {
  private final TelxModule module;

  private final Provider<Application> applicationProvider;

  private final Provider<StringHelper> stringHelperProvider;

  /**
   * Supplies the String passed to the module as appVersion; this factory neither inspects nor
   * checks it, so an empty string reaches the module unchanged.
   */
  private final Provider<String> appVersionProvider;

  private TelxModule_ProvideNielsenInitializeDataProviderFactory(TelxModule module,
      Provider<Application> applicationProvider, Provider<StringHelper> stringHelperProvider,
      Provider<String> appVersionProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
    this.stringHelperProvider = stringHelperProvider;
    this.appVersionProvider = appVersionProvider;
  }

  @Override
  public NielsenInitializeDataProvider get() {
    // The four arguments are read left to right: application, stringHelper, appVersion.
    return provideNielsenInitializeDataProvider(module, applicationProvider.get(), stringHelperProvider.get(), appVersionProvider.get());
  }

  public static TelxModule_ProvideNielsenInitializeDataProviderFactory create(TelxModule module,
      Provider<Application> applicationProvider, Provider<StringHelper> stringHelperProvider,
      Provider<String> appVersionProvider) {
    return new TelxModule_ProvideNielsenInitializeDataProviderFactory(module, applicationProvider, stringHelperProvider, appVersionProvider);
  }

  /**
   * Static form of get(). The module's result passes through Preconditions.checkNotNullFromProvides
   * before it is returned.
   */
  public static NielsenInitializeDataProvider provideNielsenInitializeDataProvider(TelxModule instance,
      Application application, StringHelper stringHelper, String appVersion) {
    NielsenInitializeDataProvider provider = instance.provideNielsenInitializeDataProvider(application, stringHelper, appVersion);
    // Only the module's result is null-checked; the inputs go to the module without any check
    // here.
    Preconditions.checkNotNullFromProvides(provider);
    return provider;
  }
}
