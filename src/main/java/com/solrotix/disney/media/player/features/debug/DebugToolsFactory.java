/*
 * Builds a new AdobeAuthFlowHolder around the Adobe auth injector, which is fetched from its
 * provider on each get call rather than at construction.
 */
package com.solrotix.disney.media.player.features.debug;

import com.solrotix.auth.adobe.injection.AdobeAuthInjector;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class DebugToolsFactory implements Factory {
  public final Provider<AdobeAuthInjector> adobeAuthProvider;

  public DebugToolsFactory(Provider<AdobeAuthInjector> adobeAuthProvider) {
    this.adobeAuthProvider = adobeAuthProvider;
  }

  @Override
  public final Object get() {
    AdobeAuthInjector adobeAuth = adobeAuthProvider.get();
    return new AdobeAuthFlowHolder(adobeAuth);
  }
}
