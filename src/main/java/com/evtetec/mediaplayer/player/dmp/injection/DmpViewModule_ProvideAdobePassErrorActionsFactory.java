/*
 * Exposes the module's no-argument method for the error actions object as a Dagger Factory; get()
 * calls it anew each time, with no caching in this class.
 */
package com.evtetec.mediaplayer.player.dmp.injection;

import com.solrotix.disney.media.player.features.error.AdobePassErrorActions;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DmpViewModule_ProvideAdobePassErrorActionsFactory implements Factory<AdobePassErrorActions> {
  private final DmpViewModule module;

  private DmpViewModule_ProvideAdobePassErrorActionsFactory(DmpViewModule module) {
    this.module = module;
  }

  @Override
  public AdobePassErrorActions get() {
    return provideAdobePassErrorActions(module);
  }

  public static DmpViewModule_ProvideAdobePassErrorActionsFactory create(DmpViewModule module) {
    return new DmpViewModule_ProvideAdobePassErrorActionsFactory(module);
  }

  /**
   * A null from the module makes checkNotNullFromProvides throw NullPointerException; otherwise
   * the same reference is returned.
   */
  public static AdobePassErrorActions provideAdobePassErrorActions(DmpViewModule instance) {
    AdobePassErrorActions actions = instance.provideAdobePassErrorActions();
    Preconditions.checkNotNullFromProvides(actions);
    return actions;
  }
}
