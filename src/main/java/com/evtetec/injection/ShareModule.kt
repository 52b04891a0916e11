/*
 * A Dagger module whose abstract method makes Dagger generate an Android injector subcomponent for
 * ShareReceiver.
 */
package com.evtetec.injection

import com.evtetec.helper.activity.ShareReceiver
import dagger.Module
import dagger.android.ContributesAndroidInjector

@Module
abstract class ShareModule {
    @ContributesAndroidInjector
    abstract fun contributeShareReceiver(): ShareReceiver
}
