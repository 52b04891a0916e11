/*
 * Supplies the WebApp model by passing an Android Bundle to WebAppInstanceModule.provideWebApp.
 * get() takes the Bundle from its provider and forwards to the static helper, which rejects a null
 * result.
 */
package com.evtetec.webapp.core.injection;

import android.os.Bundle;

import com.evtetec.webapp.service.api.config.model.WebApp;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class WebAppInstanceModule_ProvideWebAppFactory implements Factory<WebApp> {
  private final WebAppInstanceModule module;

  private final Provider<Bundle> bundleProvider;

  private WebAppInstanceModule_ProvideWebAppFactory(WebAppInstanceModule module,
      Provider<Bundle> bundleProvider) {
    this.module = module;
    this.bundleProvider = bundleProvider;
  }

  @Override
  public WebApp get() {
    // The Bundle is looked up on each call, so the module is called again every time a WebApp is
    // requested.
    return provideWebApp(module, bundleProvider.get());
  }

  public static WebAppInstanceModule_ProvideWebAppFactory create(WebAppInstanceModule module,
      Provider<Bundle> bundleProvider) {
    return new WebAppInstanceModule_ProvideWebAppFactory(module, bundleProvider);
  }

  /**
   * Static entry point for callers that already hold the Bundle.
   */
  public static WebApp provideWebApp(WebAppInstanceModule instance, Bundle bundle) {
    WebApp webApp = instance.provideWebApp(bundle);
    // The extracted WebApp goes through Preconditions.checkNotNullFromProvides before it is
    // returned.
    Preconditions.checkNotNullFromProvides(webApp);
    return webApp;
  }
}
