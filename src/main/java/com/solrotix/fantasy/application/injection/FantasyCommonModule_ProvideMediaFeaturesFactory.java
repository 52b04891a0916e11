/*
 * Supplies MediaFeatures that FantasyCommonModule builds from the FantasyServiceSubcomponent
 * together with the FantasyGamesDebugSettingsRepository. get() resolves both providers,
 * subcomponent first, and delegates to the static provideMediaFeatures, which calls the module and
 * rejects a null result. create() is the public way to build the factory.
 */
package com.solrotix.fantasy.application.injection;

import com.evtetec.mediaplayer.playlist.toggle.MediaFeatures;
import com.solrotix.fantasygames.debugsettings.FantasyGamesDebugSettingsRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class FantasyCommonModule_ProvideMediaFeaturesFactory implements Factory<MediaFeatures> {
  private final FantasyCommonModule module;

  private final Provider<FantasyServiceSubcomponent> serviceSubcomponentProvider;

  private final Provider<FantasyGamesDebugSettingsRepository> debugSettingsRepositoryProvider;

  private FantasyCommonModule_ProvideMediaFeaturesFactory(FantasyCommonModule module,
      Provider<FantasyServiceSubcomponent> serviceSubcomponentProvider,
      Provider<FantasyGamesDebugSettingsRepository> debugSettingsRepositoryProvider) {
    this.module = module;
    this.serviceSubcomponentProvider = serviceSubcomponentProvider;
    this.debugSettingsRepositoryProvider = debugSettingsRepositoryProvider;
  }

  @Override
  public MediaFeatures get() {
    // Because arguments are evaluated left to right, the debug settings repository is resolved
    // only after the subcomponent provider returns. If the first provider throws, the second is
    // never touched. No result is retained across calls.
    return provideMediaFeatures(module, serviceSubcomponentProvider.get(), debugSettingsRepositoryProvider.get());
  }

  public static FantasyCommonModule_ProvideMediaFeaturesFactory create(FantasyCommonModule module,
      Provider<FantasyServiceSubcomponent> serviceSubcomponentProvider,
      Provider<FantasyGamesDebugSettingsRepository> debugSettingsRepositoryProvider) {
    return new FantasyCommonModule_ProvideMediaFeaturesFactory(module, serviceSubcomponentProvider, debugSettingsRepositoryProvider);
  }

  public static MediaFeatures provideMediaFeatures(FantasyCommonModule instance,
      FantasyServiceSubcomponent serviceSubcomponent,
      FantasyGamesDebugSettingsRepository debugSettingsRepository) {
    MediaFeatures features = instance.provideMediaFeatures(serviceSubcomponent, debugSettingsRepository);
    // Throws NullPointerException here if the module returns null.
    Preconditions.checkNotNullFromProvides(features);
    return features;
  }
}
