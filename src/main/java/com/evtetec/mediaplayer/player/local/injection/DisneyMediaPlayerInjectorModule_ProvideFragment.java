package com.evtetec.mediaplayer.player.local.injection;

import dagger.android.AndroidInjector;

/** Binds the injector factory of the media player fragment. */
public abstract class DisneyMediaPlayerInjectorModule_ProvideFragment {
  /**
   * Private constructor; this type only declares bindings and is never instantiated.
   */
  private DisneyMediaPlayerInjectorModule_ProvideFragment() {}

  public abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      DisneyMediaPlayerFragmentSubcomponent.Factory builder);

  /** Subcomponent that injects the media player fragment. */
  @DisneyMediaPlayerScope
  public interface DisneyMediaPlayerFragmentSubcomponent extends AndroidInjector<Object> {
    /**
     * Accepts any Object, so no compile-time check ties this subcomponent to the fragment type.
     */
    @Override
    void inject(Object instance);

    interface Factory extends AndroidInjector.Factory<Object> {
      @Override
      AndroidInjector<Object> create(Object instance);
    }
  }
}
