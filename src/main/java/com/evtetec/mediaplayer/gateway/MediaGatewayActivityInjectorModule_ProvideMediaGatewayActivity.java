/*
 * Adds a Dagger multibinding map entry, keyed by MediaGatewayActivity's class, whose value is the
 * factory for an activity-scoped subcomponent that injects that activity. The subcomponent's four
 * modules, video service, gateway activity and the two helper modules, supply what that injection
 * needs.
 */
package com.evtetec.mediaplayer.gateway;

import com.evtetec.dependencyinjection.ActivityHelperModule;
import com.evtetec.dependencyinjection.ActivityScope;
import com.evtetec.dependencyinjection.ApplicationHelperModule;
import com.evtetec.mediaplayer.inject.VideoServiceModule;

import dagger.Binds;
import dagger.BindsInstance;
import dagger.Subcomponent;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import unnamed.AndroidInjector;

@dagger.Module(
  subcomponents = MediaGatewayActivityInjectorModule_ProvideMediaGatewayActivity.MediaGatewayActivitySubcomponent.class
)
public abstract class MediaGatewayActivityInjectorModule_ProvideMediaGatewayActivity {
  /**
   * Binding the subcomponent's Factory into the map lets a lookup by the activity class produce a
   * factory whose create builds a subcomponent for that one instance.
   */
  @Binds
  @IntoMap
  @ClassKey(MediaGatewayActivity.class)
  public abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      MediaGatewayActivitySubcomponent.Factory builder);

  /**
   * These modules are installed only in this subcomponent, so bindings they add are not visible to
   * the parent graph.
   */
  @Subcomponent(modules = {VideoServiceModule.class, MediaGatewayActivityModule.class, ApplicationHelperModule.class, ActivityHelperModule.class})
  @ActivityScope
  public interface MediaGatewayActivitySubcomponent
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
