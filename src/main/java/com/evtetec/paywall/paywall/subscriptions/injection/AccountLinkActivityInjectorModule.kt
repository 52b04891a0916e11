/*
 * Declares, through Dagger Android's ContributesAndroidInjector, a generated subcomponent that
 * installs AccountLinkActivityModule, so that module's media URL and presenter bindings are
 * resolved inside it.
 */
package com.evtetec.paywall.paywall.subscriptions.injection

import dagger.Module
import dagger.android.ContributesAndroidInjector

/**
 * Root dependency injector module for [AccountLinkActivityModule]
 */
@Module
internal abstract class AccountLinkActivityInjectorModule {
    @ContributesAndroidInjector(modules = arrayOf(AccountLinkActivityModule::class))
    abstract fun provideAccountLinkActivityInjectorModule(): AccountLinkActivityInjectorModule
}
