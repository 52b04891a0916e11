/*
 * Declares an activity-scoped Dagger component that depends on BamApplicationComponent and offers
 * one injection method, for PaywallActivity.
 */
package com.solrotix.fantasy.inapppurchase.paywall.alert;

import com.fentatia.core.annotations.android.ActivityScope;
import com.solrotix.fantasy.inapppurchase.dagger.BamApplicationComponent;
import com.solrotix.fantasy.inapppurchase.paywall.PaywallActivity;

import dagger.Component;

@ActivityScope
@Component(dependencies = BamApplicationComponent.class)
public interface PaywallActivityComponent {

  void inject(PaywallActivity paywallActivity);

}
