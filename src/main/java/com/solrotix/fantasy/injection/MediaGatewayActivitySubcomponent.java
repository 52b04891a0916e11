/*
 * Dagger Android injector for MediaGatewayActivity, marked with ActivityScope; its nested Builder
 * is the factory Dagger uses to create it.
 */
package com.solrotix.fantasy.injection;

import com.evtetec.dependencyinjection.ActivityScope;
import com.evtetec.mediaplayer.gateway.MediaGatewayActivity;

import dagger.android.AndroidInjector;

@ActivityScope
public interface MediaGatewayActivitySubcomponent extends AndroidInjector<MediaGatewayActivity> {
    interface Builder extends AndroidInjector.Factory<MediaGatewayActivity> {
    }
}
