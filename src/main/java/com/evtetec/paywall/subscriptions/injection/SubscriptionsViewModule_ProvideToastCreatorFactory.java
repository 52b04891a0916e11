/*
 * Produces an rm0 value from SubscriptionsViewModule.provideToastCreator, using an Activity and a
 * PaywallConfigurationManagerProvider. get() resolves the Activity first and then the
 * configuration object. The static provideToastCreator forwards both to the module and passes the
 * result to be6.c with the null-return message.
 */
package com.evtetec.paywall.subscriptions.injection;

import android.app.Activity;

import com.evtetec.paywall.implementation.PaywallConfigurationManagerProvider;

import javax.inject.Provider;

import unnamed.be6;
import unnamed.rm0;
import unnamed.yd6;

public final class SubscriptionsViewModule_ProvideToastCreatorFactory implements yd6<rm0> {
  public final SubscriptionsViewModule module;
  public final Provider<Activity> activityProvider;
  /**
   * Holds a javax.inject Provider of PaywallConfigurationManagerProvider. get() calls only this
   * outer Provider, and the inner object reaches the module as is.
   */
  public final Provider<PaywallConfigurationManagerProvider> paywallConfigurationManagerProvider;

  public SubscriptionsViewModule_ProvideToastCreatorFactory(SubscriptionsViewModule module,
                                                            Provider<Activity> activityProvider,
                                                            Provider<PaywallConfigurationManagerProvider> paywallConfigurationManagerProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
    this.paywallConfigurationManagerProvider = paywallConfigurationManagerProvider;
  }

  public static SubscriptionsViewModule_ProvideToastCreatorFactory create(SubscriptionsViewModule module,
                                                                          Provider<Activity> activityProvider,
                                                                          Provider<PaywallConfigurationManagerProvider> paywallConfigurationManagerProvider) {
    return new SubscriptionsViewModule_ProvideToastCreatorFactory(module, activityProvider, paywallConfigurationManagerProvider);
  }

  /**
   * The module receives the Activity first and the configuration object second; no other
   * processing happens here.
   */
  public static rm0 provideToastCreator(SubscriptionsViewModule module,
                                        Activity activity,
                                        PaywallConfigurationManagerProvider paywallConfigurationManagerProvider) {
    rm0 toastCreator = module.provideToastCreator(activity, paywallConfigurationManagerProvider);
    be6.c(toastCreator, "Cannot return null from a non-@Nullable @Provides method");
    return toastCreator;
  }

  /**
   * Both providers are resolved on every call, so the Activity passed in is whatever
   * activityProvider returns at that moment.
   */
  @Override
  public rm0 get() {
    return provideToastCreator(module, activityProvider.get(), paywallConfigurationManagerProvider.get());
  }
}
