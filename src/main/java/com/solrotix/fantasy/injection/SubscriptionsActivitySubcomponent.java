/*
 * Dagger Android injector for SubscriptionsActivity, marked with ActivityScope; its nested Builder
 * is the factory Dagger uses to create it.
 */
package com.solrotix.fantasy.injection;

import com.evtetec.dependencyinjection.ActivityScope;
import com.evtetec.paywall.paywall.subscriptions.SubscriptionsActivity;

import dagger.android.AndroidInjector;

@ActivityScope
public interface SubscriptionsActivitySubcomponent extends AndroidInjector<SubscriptionsActivity> {

    interface Builder extends AndroidInjector.Factory<SubscriptionsActivity> {
    }
}
