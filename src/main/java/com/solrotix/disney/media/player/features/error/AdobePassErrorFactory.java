/*
 * Wraps the Adobe Pass error actions from the view module's factory in a new AdobePassErrorHandler
 * each time get is called.
 */
package com.solrotix.disney.media.player.features.error;

import com.evtetec.mediaplayer.player.dmp.injection.DmpViewModule_ProvideAdobePassErrorActionsFactory;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class AdobePassErrorFactory implements Factory {
  public final Provider<AdobePassErrorActions> actionsProvider;

  public AdobePassErrorFactory(DmpViewModule_ProvideAdobePassErrorActionsFactory actionsProvider) {
    this.actionsProvider = actionsProvider;
  }

  @Override
  public final Object get() {
    // Resolved per call; the factory itself holds no actions.
    AdobePassErrorActions actions = actionsProvider.get();
    return new AdobePassErrorHandler(actions);
  }
}
