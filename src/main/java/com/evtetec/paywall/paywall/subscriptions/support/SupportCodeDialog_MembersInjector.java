/*
 * Writes four dependencies straight into fields of an existing SupportCodeDialog, so those fields
 * must not be private. injectMembers pulls one value from each stored provider and passes it to
 * the static inject methods, which SupportCodeDialog_Factory also calls directly after
 * construction. The static methods assign whatever they receive, null included, and replace any
 * earlier value.
 */
package com.evtetec.paywall.paywall.subscriptions.support;

import com.evtetec.courier.Courier;
import com.evtetec.helper.activity.ActivityHelper;
import com.evtetec.helper.app.ThemedColorHelper;
import com.evtetec.telx.dependencyinjection.CourierNode;
import com.solrotix.billing.UserEntitlementManager;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class SupportCodeDialog_MembersInjector implements MembersInjector<SupportCodeDialog> {
  private final Provider<ThemedColorHelper> themedColorHelperProvider;

  private final Provider<ActivityHelper> activityHelperProvider;

  private final Provider<Courier> courierProvider;

  private final Provider<UserEntitlementManager> baseUserEntitlementManagerProvider;

  private SupportCodeDialog_MembersInjector(Provider<ThemedColorHelper> themedColorHelperProvider,
      Provider<ActivityHelper> activityHelperProvider, Provider<Courier> courierProvider,
      Provider<UserEntitlementManager> baseUserEntitlementManagerProvider) {
    this.themedColorHelperProvider = themedColorHelperProvider;
    this.activityHelperProvider = activityHelperProvider;
    this.courierProvider = courierProvider;
    this.baseUserEntitlementManagerProvider = baseUserEntitlementManagerProvider;
  }

  /**
   * create returns the injector typed as MembersInjector, so callers holding it see only
   * injectMembers, while the static inject methods stay reachable through the class name.
   */
  public static MembersInjector<SupportCodeDialog> create(
      Provider<ThemedColorHelper> themedColorHelperProvider,
      Provider<ActivityHelper> activityHelperProvider, Provider<Courier> courierProvider,
      Provider<UserEntitlementManager> baseUserEntitlementManagerProvider) {
    return new SupportCodeDialog_MembersInjector(themedColorHelperProvider, activityHelperProvider, courierProvider, baseUserEntitlementManagerProvider);
  }

  @Override
  public void injectMembers(SupportCodeDialog instance) {
    // Every call to injectMembers fetches new values from the providers, so injecting the same
    // dialog twice may swap in different objects if the providers are unscoped.
    injectThemedColorHelper(instance, themedColorHelperProvider.get());
    injectActivityHelper(instance, activityHelperProvider.get());
    injectCourier(instance, courierProvider.get());
    injectBaseUserEntitlementManager(instance, baseUserEntitlementManagerProvider.get());
  }

  public static void injectThemedColorHelper(SupportCodeDialog instance,
      ThemedColorHelper themedColorHelper) {
    instance.themedColorHelper = themedColorHelper;
  }

  public static void injectActivityHelper(SupportCodeDialog instance,
      ActivityHelper activityHelper) {
    instance.activityHelper = activityHelper;
  }

  /**
   * The CourierNode annotation tags this method with the name SupportCodeDialogCourier; the value
   * itself is stored unchanged like the other fields.
   */
  @CourierNode("SupportCodeDialogCourier")
  public static void injectCourier(SupportCodeDialog instance, Courier courier) {
    instance.courier = courier;
  }

  public static void injectBaseUserEntitlementManager(SupportCodeDialog instance,
      UserEntitlementManager baseUserEntitlementManager) {
    instance.baseUserEntitlementManager = baseUserEntitlementManager;
  }
}
