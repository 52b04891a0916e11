/*
 * Dagger Android injector for AccountLinkActivity, marked with ActivityScope; its nested Builder
 * is the factory Dagger uses to create it.
 */
package com.solrotix.fantasy.injection;

import com.evtetec.dependencyinjection.ActivityScope;
import com.evtetec.paywall.paywall.nudge.AccountLinkActivity;

import dagger.android.AndroidInjector;

@ActivityScope
public interface AccountLinkActivitySubcomponent extends AndroidInjector<AccountLinkActivity> {

    interface Builder extends AndroidInjector.Factory<AccountLinkActivity> {
    }
}
