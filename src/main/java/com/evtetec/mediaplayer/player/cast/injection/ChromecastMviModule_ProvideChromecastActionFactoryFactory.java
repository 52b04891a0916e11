/*
 * Hands ChromecastMviModule's ChromecastActionFactory to the dependency graph and refuses a null
 * result. get() forwards to the static provideChromecastActionFactory, so the wrapper and the
 * static call give the same outcome; create is a static route to the constructor.
 */
package com.evtetec.mediaplayer.player.cast.injection;

import com.evtetec.mediaplayer.player.cast.viewmodel.ChromecastActionFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ChromecastMviModule_ProvideChromecastActionFactoryFactory implements Factory<ChromecastActionFactory> {
  public final ChromecastMviModule module;

  public ChromecastMviModule_ProvideChromecastActionFactoryFactory(ChromecastMviModule module) {
    this.module = module;
  }

  @Override
  public ChromecastActionFactory get() {
    // Nothing is stored between calls, so each lookup asks the module again.
    return provideChromecastActionFactory(module);
  }

  public static ChromecastMviModule_ProvideChromecastActionFactoryFactory create(ChromecastMviModule module) {
    return new ChromecastMviModule_ProvideChromecastActionFactoryFactory(module);
  }

  public static ChromecastActionFactory provideChromecastActionFactory(ChromecastMviModule module) {
    ChromecastActionFactory factory = module.provideChromecastActionFactory();
    // A null from the module fails here with NullPointerException rather than later, where the
    // factory is used.
    Preconditions.checkNotNull(factory, "Cannot return null from a non-@Nullable @Provides method");
    return factory;
  }
}
