/*
 * Supplies the web app URL as a String by passing an Android Bundle to
 * WebAppInstanceModule.provideWebAppUrl. get() fetches the Bundle and forwards to the static
 * helper, which rejects a null URL.
 */
package com.evtetec.webapp.core.injection;

import android.os.Bundle;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class WebAppInstanceModule_ProvideWebAppUrlFactory implements Factory<String> {
  private final WebAppInstanceModule module;

  private final Provider<Bundle> bundleProvider;

  private WebAppInstanceModule_ProvideWebAppUrlFactory(WebAppInstanceModule module,
      Provider<Bundle> bundleProvider) {
    this.module = module;
    this.bundleProvider = bundleProvider;
  }

  @Override
  public String get() {
    // Resolved on each call; this factory keeps no URL between calls.
    return provideWebAppUrl(module, bundleProvider.get());
  }

  public static WebAppInstanceModule_ProvideWebAppUrlFactory create(WebAppInstanceModule module,
      Provider<Bundle> bundleProvider) {
    return new WebAppInstanceModule_ProvideWebAppUrlFactory(module, bundleProvider);
  }

  /**
   * The URL is returned exactly as the module produced it. It is not parsed or validated beyond
   * refusing null, so an empty string passes.
   */
  public static String provideWebAppUrl(WebAppInstanceModule instance, Bundle bundle) {
    String url = instance.provideWebAppUrl(bundle);
    // The URL goes through Preconditions.checkNotNullFromProvides on every path before it is
    // returned.
    Preconditions.checkNotNullFromProvides(url);
    return url;
  }
}
