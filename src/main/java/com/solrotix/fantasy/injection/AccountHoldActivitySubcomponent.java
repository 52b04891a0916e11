/*
 * Dagger Android injector for AccountHoldActivity, marked with ActivityScope; its nested Builder
 * is the factory Dagger uses to create it.
 */
package com.solrotix.fantasy.injection;

import com.evtetec.dependencyinjection.ActivityScope;
import com.evtetec.paywall.accounthold.AccountHoldActivity;

import dagger.android.AndroidInjector;

@ActivityScope
public interface AccountHoldActivitySubcomponent extends AndroidInjector<AccountHoldActivity> {

    interface Builder extends AndroidInjector.Factory<AccountHoldActivity> {
    }
}
