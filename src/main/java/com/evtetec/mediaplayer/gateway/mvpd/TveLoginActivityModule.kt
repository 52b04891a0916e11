/*
 * Lets Dagger generate the injector that fills TveLoginActivity's @Inject fields.
 */
package com.evtetec.mediaplayer.gateway.mvpd

import dagger.Module
import dagger.android.ContributesAndroidInjector

@Module
interface TveLoginActivityModule {
    @ContributesAndroidInjector(modules = [])
    fun provideTveLoginActivity(): TveLoginActivity
}
