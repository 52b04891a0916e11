/*
 * Builds the first DmpIntent from a PlayableMediaContent and an ad unit string through
 * DmpMviModule.provideInitialIntent. get reads both providers, the content first and then the ad
 * unit, and passes them to the static provideInitialIntent, which rejects a null intent.
 */
package com.evtetec.mediaplayer.player.dmp.injection;

import com.evtetec.mediaplayer.player.dmp.view.DmpIntent;
import com.evtetec.player.data.PlayableMediaContent;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class DmpMviModule_ProvideInitialIntentFactory implements Factory<DmpIntent> {
  private final DmpMviModule module;

  private final Provider<PlayableMediaContent> playableMediaContentProvider;

  /**
   * This Provider<String> yields the ad unit that is passed as the module method's second
   * argument.
   */
  private final Provider<String> adUnitProvider;

  private DmpMviModule_ProvideInitialIntentFactory(DmpMviModule module,
      Provider<PlayableMediaContent> playableMediaContentProvider,
      Provider<String> adUnitProvider) {
    this.module = module;
    this.playableMediaContentProvider = playableMediaContentProvider;
    this.adUnitProvider = adUnitProvider;
  }

  @Override
  public DmpIntent get() {
    // Both providers are queried on each call. If the content provider throws, the ad unit
    // provider is never asked.
    return provideInitialIntent(module, playableMediaContentProvider.get(), adUnitProvider.get());
  }

  public static DmpMviModule_ProvideInitialIntentFactory create(DmpMviModule module,
      Provider<PlayableMediaContent> playableMediaContentProvider,
      Provider<String> adUnitProvider) {
    return new DmpMviModule_ProvideInitialIntentFactory(module, playableMediaContentProvider,
        adUnitProvider);
  }

  public static DmpIntent provideInitialIntent(DmpMviModule instance,
      PlayableMediaContent playableMediaContent, String adUnit) {
    DmpIntent intent = instance.provideInitialIntent(playableMediaContent, adUnit);
    Preconditions.checkNotNullFromProvides(intent);
    return intent;
  }
}
