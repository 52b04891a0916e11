/*
 * Sets the injectable members of an already constructed DisneyMediaPlayerFragment. injectMembers()
 * draws one value from each of three providers and hands them to the fragment in a fixed order:
 * the DispatchingAndroidInjector first, then the MVI dependencies through
 * MviFragment_MembersInjector, then the additional dependencies through the fragment's own
 * injection method.
 */
package com.evtetec.mediaplayer.player.local;

import com.evtetec.mediaplayer.player.local.injection.DisneyMediaPlayerDependencies;

import dagger.MembersInjector;

public final class DisneyMediaPlayerFragment_MembersInjector implements MembersInjector<DisneyMediaPlayerFragment> {
  private final javax.inject.Provider<dagger.android.DispatchingAndroidInjector<Object>> androidInjectorProvider;

  /**
   * Both this provider and additionalDependenciesProvider yield DisneyMediaPlayerDependencies;
   * they are stored apart and each is read separately in injectMembers().
   */
  private final javax.inject.Provider<com.evtetec.mediaplayer.player.local.injection.DisneyMediaPlayerDependencies> mviDependenciesProvider;

  private final javax.inject.Provider<com.evtetec.mediaplayer.player.local.injection.DisneyMediaPlayerDependencies> additionalDependenciesProvider;

  public DisneyMediaPlayerFragment_MembersInjector(
      javax.inject.Provider<dagger.android.DispatchingAndroidInjector<Object>> androidInjectorProvider,
      javax.inject.Provider<com.evtetec.mediaplayer.player.local.injection.DisneyMediaPlayerDependencies> mviDependenciesProvider,
      javax.inject.Provider<com.evtetec.mediaplayer.player.local.injection.DisneyMediaPlayerDependencies> additionalDependenciesProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.mviDependenciesProvider = mviDependenciesProvider;
    this.additionalDependenciesProvider = additionalDependenciesProvider;
  }

  public static MembersInjector<DisneyMediaPlayerFragment> create(
      javax.inject.Provider<dagger.android.DispatchingAndroidInjector<Object>> androidInjectorProvider,
      javax.inject.Provider<com.evtetec.mediaplayer.player.local.injection.DisneyMediaPlayerDependencies> mviDependenciesProvider,
      javax.inject.Provider<com.evtetec.mediaplayer.player.local.injection.DisneyMediaPlayerDependencies> additionalDependenciesProvider) {
    return new DisneyMediaPlayerFragment_MembersInjector(androidInjectorProvider, mviDependenciesProvider, additionalDependenciesProvider);
  }

  /**
   * Static hook that sets only the additional dependencies, leaving the other two members alone;
   * it forwards to the fragment's method of the same name.
   */
  public static void injectInjectAdditionalDependencies$libMediaPlayer_release(DisneyMediaPlayerFragment instance, DisneyMediaPlayerDependencies additionalDependencies) {
    instance.injectAdditionalDependencies$libMediaPlayer_release(additionalDependencies);
  }

  @Override
  public void injectMembers(DisneyMediaPlayerFragment instance) {
    // Each provider is read once per call, and the three setters run in this order, so when the
    // fragment's injectAdditionalDependencies$libMediaPlayer_release runs, the two earlier values
    // have already been handed over.
    dagger.android.support.e_2.a(instance, androidInjectorProvider.get());
    com.evtetec.mvi.MviFragment_MembersInjector.injectInjectMviDependencies$libMviAndroid_release(instance, mviDependenciesProvider.get());
    injectInjectAdditionalDependencies$libMediaPlayer_release(instance, additionalDependenciesProvider.get());
  }
}
