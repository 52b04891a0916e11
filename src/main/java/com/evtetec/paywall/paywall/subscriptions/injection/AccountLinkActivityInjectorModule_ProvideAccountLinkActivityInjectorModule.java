/*
 * Declares the Dagger Android binding that lets an AccountLinkActivity be injected. The abstract
 * method binds the nested subcomponent's Factory as the AndroidInjector.Factory for that activity.
 * The private constructor stops the class from being instantiated, so it serves only as a
 * declaration.
 */
package com.evtetec.paywall.paywall.subscriptions.injection;

import com.evtetec.paywall.paywall.nudge.AccountLinkActivity;

import dagger.android.AndroidInjector;

public abstract class AccountLinkActivityInjectorModule_ProvideAccountLinkActivityInjectorModule {
    private AccountLinkActivityInjectorModule_ProvideAccountLinkActivityInjectorModule() {
    }

    public abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(AccountLinkActivityInjectorModuleSubcomponent.Factory factory);

    public interface AccountLinkActivityInjectorModuleSubcomponent extends AndroidInjector<AccountLinkActivity> {
        interface Factory extends AndroidInjector.Factory<AccountLinkActivity> {
        }
    }
}
