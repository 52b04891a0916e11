/*
 * Dagger module that includes the activity and Telx modules, registers the
 * FullscreenPlayerDependencies subcomponent, and provides one built instance of it per activity
 * scope.
 */
package com.evtetec.mediaplayer.fullscreen.injection

import com.evtetec.dependencyinjection.ActivityScope
import dagger.Module
import dagger.Provides

@Module(includes = [
    FullscreenPlayerActivityModule::class,
    FullscreenPlayerTelxModule::class],
    subcomponents =  [
        FullscreenPlayerDependencies::class])

class FullscreenPlayerModule {

    @ActivityScope
    @Provides
    fun subcomponent(builder: FullscreenPlayerDependencies.Builder):
            FullscreenPlayerDependencies {

        return builder.build()
    }
}
