/*
 * Supplies a String binding, the fragment tag, by passing an Android Bundle to
 * WebAppInstanceModule.provideWebAppFragmentTag. get() fetches the Bundle and forwards to the
 * static helper, which rejects a null tag.
 */
package com.evtetec.webapp.core.injection;

import android.os.Bundle;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class WebAppInstanceModule_ProvideWebAppFragmentTagFactory implements Factory<String> {
  private final WebAppInstanceModule module;

  private final Provider<Bundle> bundleProvider;

  private WebAppInstanceModule_ProvideWebAppFragmentTagFactory(WebAppInstanceModule module,
      Provider<Bundle> bundleProvider) {
    this.module = module;
    this.bundleProvider = bundleProvider;
  }

  @Override
  public String get() {
    // No caching: every get() reads the Bundle from the provider and calls the module again.
    return provideWebAppFragmentTag(module, bundleProvider.get());
  }

  public static WebAppInstanceModule_ProvideWebAppFragmentTagFactory create(
      WebAppInstanceModule module, Provider<Bundle> bundleProvider) {
    return new WebAppInstanceModule_ProvideWebAppFragmentTagFactory(module, bundleProvider);
  }

  /**
   * An empty tag is not rejected; only null fails the check below.
   */
  public static String provideWebAppFragmentTag(WebAppInstanceModule instance, Bundle bundle) {
    String fragmentTag = instance.provideWebAppFragmentTag(bundle);
    // The tag passes through Preconditions.checkNotNullFromProvides before it is returned.
    Preconditions.checkNotNullFromProvides(fragmentTag);
    return fragmentTag;
  }
}
