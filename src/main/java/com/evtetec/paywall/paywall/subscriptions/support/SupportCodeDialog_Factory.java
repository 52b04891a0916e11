/*
 * Builds SupportCodeDialog instances for Dagger: get creates the dialog with its no-argument
 * constructor, then fills its four fields through SupportCodeDialog_MembersInjector, drawing each
 * value from the matching provider. The providers are kept from create onward and queried again on
 * every get, so each call may receive different objects if they are unscoped.
 */
package com.evtetec.paywall.paywall.subscriptions.support;

import com.evtetec.courier.Courier;
import com.evtetec.helper.activity.ActivityHelper;
import com.evtetec.helper.app.ThemedColorHelper;
import com.solrotix.billing.UserEntitlementManager;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class SupportCodeDialog_Factory implements Factory<SupportCodeDialog> {
  private final Provider<ThemedColorHelper> themedColorHelperProvider;

  private final Provider<ActivityHelper> activityHelperProvider;

  private final Provider<Courier> courierProvider;

  private final Provider<UserEntitlementManager> baseUserEntitlementManagerProvider;

  private SupportCodeDialog_Factory(Provider<ThemedColorHelper> themedColorHelperProvider,
      Provider<ActivityHelper> activityHelperProvider, Provider<Courier> courierProvider,
      Provider<UserEntitlementManager> baseUserEntitlementManagerProvider) {
    this.themedColorHelperProvider = themedColorHelperProvider;
    this.activityHelperProvider = activityHelperProvider;
    this.courierProvider = courierProvider;
    this.baseUserEntitlementManagerProvider = baseUserEntitlementManagerProvider;
  }

  public static SupportCodeDialog_Factory create(
      Provider<ThemedColorHelper> themedColorHelperProvider,
      Provider<ActivityHelper> activityHelperProvider, Provider<Courier> courierProvider,
      Provider<UserEntitlementManager> baseUserEntitlementManagerProvider) {
    return new SupportCodeDialog_Factory(themedColorHelperProvider, activityHelperProvider, courierProvider, baseUserEntitlementManagerProvider);
  }

  /**
   * newInstance only runs the constructor, and the four fields stay unset until the injector calls
   * in get run, so a direct caller must inject members itself.
   */
  public static SupportCodeDialog newInstance() {
    return new SupportCodeDialog();
  }

  @Override
  public SupportCodeDialog get() {
    // Construction has to come first because the injector methods write into an existing instance.
    SupportCodeDialog instance = newInstance();
    // Fields are injected in the same order as in SupportCodeDialog_MembersInjector.injectMembers.
    SupportCodeDialog_MembersInjector.injectThemedColorHelper(instance, themedColorHelperProvider.get());
    SupportCodeDialog_MembersInjector.injectActivityHelper(instance, activityHelperProvider.get());
    SupportCodeDialog_MembersInjector.injectCourier(instance, courierProvider.get());
    SupportCodeDialog_MembersInjector.injectBaseUserEntitlementManager(instance, baseUserEntitlementManagerProvider.get());
    return instance;
  }
}
