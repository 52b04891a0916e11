/*
 * Produces an AssetHelper from the Application by calling the module method named
 * providerAssetHelper. create stores the module and an Application Provider. get resolves the
 * Application and passes it to the static providerAssetHelper, which throws a NullPointerException
 * if the module yields null.
 */
package com.evtetec.dependencyinjection;

import android.app.Application;

import com.evtetec.helper.app.AssetHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class ApplicationHelperModule_ProviderAssetHelperFactory implements Factory<AssetHelper> {
  private final ApplicationHelperModule module;

  /**
   * Resolved once per get call rather than at construction.
   */
  private final Provider<Application> applicationProvider;

  private ApplicationHelperModule_ProviderAssetHelperFactory(ApplicationHelperModule module,
      Provider<Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  /**
   * The module is asked on each call, and the helper is returned without being stored.
   */
  @Override
  public AssetHelper get() {
    return providerAssetHelper(module, applicationProvider.get());
  }

  /**
   * This is the only construction path.
   */
  public static ApplicationHelperModule_ProviderAssetHelperFactory create(
      ApplicationHelperModule module, Provider<Application> applicationProvider) {
    return new ApplicationHelperModule_ProviderAssetHelperFactory(module, applicationProvider);
  }

  /**
   * Direct entry with a known Application. It returns the module's AssetHelper after
   * Preconditions.checkNotNullFromProvides.
   */
  public static AssetHelper providerAssetHelper(ApplicationHelperModule module,
      Application app) {
    AssetHelper provided = module.providerAssetHelper(app);
    Preconditions.checkNotNullFromProvides(provided);
    return provided;
  }
}
