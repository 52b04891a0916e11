/*
 * Gathers the MVI, telemetry, view and view-model modules into one module for the component, typed
 * to FullscreenDmpActivity through TypedAppCompatActivityBindingModule.
 */
package com.evtetec.mediaplayer.fullscreen.dmp.injection

import com.evtetec.dependencyinjection.TypedAppCompatActivityBindingModule
import com.evtetec.mediaplayer.fullscreen.dmp.FullscreenDmpActivity
import dagger.Module

@Module(
    includes = [
        FullscreenDmpMviModule::class,
        FullscreenDmpTelxModule::class,
        FullscreenDmpViewModule::class,
        FullscreenDmpViewModelModule::class
    ]
)
interface FullscreenDmpActivityModule : TypedAppCompatActivityBindingModule<FullscreenDmpActivity>
