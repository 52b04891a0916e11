/*
 * Fills the two @Inject fields of a FentatiaPaywallView from Dagger Providers after the view has
 * been constructed. injectMembers sets both fields in one call, while each static helper sets one
 * field from a given Provider.
 */
package com.fentatia.paywall;

import com.calvetra.config.strings.StringKeyOverrideStrings;
import com.fentatia.paywall.view.PaywallViewHelper;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FentatiaPaywallView_MembersInjector implements MembersInjector<FentatiaPaywallView> {
  public final Provider<StringKeyOverrideStrings> overrideStringsProvider;

  public final Provider<PaywallViewHelper> paywallViewHelperProvider;

  public FentatiaPaywallView_MembersInjector(
      Provider<StringKeyOverrideStrings> overrideStringsProvider,
      Provider<PaywallViewHelper> paywallViewHelperProvider) {
    this.overrideStringsProvider = overrideStringsProvider;
    this.paywallViewHelperProvider = paywallViewHelperProvider;
  }

  public static MembersInjector<FentatiaPaywallView> create(
      Provider<StringKeyOverrideStrings> overrideStringsProvider,
      Provider<PaywallViewHelper> paywallViewHelperProvider) {
    return new FentatiaPaywallView_MembersInjector(overrideStringsProvider, paywallViewHelperProvider);
  }

  @Override
  public void injectMembers(FentatiaPaywallView instance) {
    // A null view is rejected before either provider is queried, so no field is assigned.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // get() is called on every injection, so the Provider decides whether views share one instance
    // or each get their own.
    instance.overrideStrings = overrideStringsProvider.get();
    instance.paywallViewHelper = paywallViewHelperProvider.get();
  }

  public static void injectOverrideStrings(FentatiaPaywallView instance,
      Provider<StringKeyOverrideStrings> overrideStringsProvider) {
    instance.overrideStrings = overrideStringsProvider.get();
  }

  public static void injectPaywallViewHelper(FentatiaPaywallView instance,
      Provider<PaywallViewHelper> paywallViewHelperProvider) {
    instance.paywallViewHelper = paywallViewHelperProvider.get();
  }
}
