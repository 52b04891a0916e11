/*
 * Adds a Dagger multibinding map entry, keyed by FullscreenPlayerActivity's class, whose value is
 * the factory for an activity-scoped subcomponent that injects that activity. The subcomponent
 * installs the fullscreen player, local player, cast and playlist modules, so their bindings live
 * only inside it.
 */
package com.evtetec.mediaplayer.fullscreen.injection;

import com.evtetec.dependencyinjection.ActivityScope;
import com.evtetec.mediaplayer.fullscreen.FullscreenPlayerActivity;
import com.evtetec.mediaplayer.player.cast.injection.VodChromecastInjector;
import com.evtetec.mediaplayer.player.local.injection.DisneyMediaPlayerInjectorModule;
import com.evtetec.mediaplayer.playlist.injection.MediaPlaylistInjectorModule;

import dagger.Binds;
import dagger.BindsInstance;
import dagger.Subcomponent;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import unnamed.AndroidInjector;

@dagger.Module(
  subcomponents = FullscreenPlayerActivityInjectorModule_ProvideFullscreenPlayerActivity.FullscreenPlayerActivitySubcomponent.class
)
public abstract class FullscreenPlayerActivityInjectorModule_ProvideFullscreenPlayerActivity {
  @Binds
  @IntoMap
  @ClassKey(FullscreenPlayerActivity.class)
  public abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      FullscreenPlayerActivitySubcomponent.Factory builder);

  @Subcomponent(modules = {FullscreenPlayerModule.class, DisneyMediaPlayerInjectorModule.class, VodChromecastInjector.class, MediaPlaylistInjectorModule.class})
  @ActivityScope
  public interface FullscreenPlayerActivitySubcomponent
      extends AndroidInjector {
    @Override
    void inject(Object instance);

    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory {
      @Override
      AndroidInjector create(@BindsInstance Object instance);
    }
  }
}
