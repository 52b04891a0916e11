/*
 * Dagger members injector that fills five fields of a WizardActivity already created: its side
 * effects, state manager, signpost manager, paywall tracking and view-model factory. injectMembers
 * reads each provider once and passes the value to a static setter that writes the field directly.
 * This requires those WizardActivity fields to be non-private, since this class reaches them from
 * the same package.
 */
package com.evtetec.wizard.ui;

import com.evtetec.wizard.analytics.PaywallTrackingAnalytics;
import com.evtetec.wizard.di.WizardSideEffects;
import com.evtetec.wizard.di.WizardStateManager;
import com.evtetec.wizard.viewmodel.WizardViewModelFactory;
import com.solrotix.framework.insights.signpostmanager.SignpostManager;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class WizardActivity_MembersInjector implements MembersInjector<WizardActivity> {
  /**
   * The five provider fields are declared alphabetically, while the constructor, create and
   * injectMembers use another order.
   */
  private final Provider<PaywallTrackingAnalytics> paywallTrackingProvider;

  private final Provider<SignpostManager> signpostManagerProvider;

  private final Provider<WizardSideEffects> wizardSideEffectsProvider;

  private final Provider<WizardStateManager> wizardStateManagerProvider;

  private final Provider<WizardViewModelFactory> wizardViewModelFactoryProvider;

  /**
   * Private, so instances come only from create.
   */
  private WizardActivity_MembersInjector(Provider<WizardSideEffects> wizardSideEffectsProvider,
      Provider<WizardStateManager> wizardStateManagerProvider,
      Provider<SignpostManager> signpostManagerProvider,
      Provider<PaywallTrackingAnalytics> paywallTrackingProvider,
      Provider<WizardViewModelFactory> wizardViewModelFactoryProvider) {
    this.wizardSideEffectsProvider = wizardSideEffectsProvider;
    this.wizardStateManagerProvider = wizardStateManagerProvider;
    this.signpostManagerProvider = signpostManagerProvider;
    this.paywallTrackingProvider = paywallTrackingProvider;
    this.wizardViewModelFactoryProvider = wizardViewModelFactoryProvider;
  }

  /**
   * Fields are set in this fixed order, with one provider get per field, so each call can hand the
   * activity new objects unless a provider returns shared ones. Values already in the fields are
   * overwritten.
   */
  @Override
  public void injectMembers(WizardActivity instance) {
    injectWizardSideEffects(instance, wizardSideEffectsProvider.get());
    injectWizardStateManager(instance, wizardStateManagerProvider.get());
    injectSignpostManager(instance, signpostManagerProvider.get());
    injectPaywallTracking(instance, paywallTrackingProvider.get());
    injectWizardViewModelFactory(instance, wizardViewModelFactoryProvider.get());
  }

  /**
   * Returned as the MembersInjector interface. The parameter order matches the constructor: side
   * effects, state manager, signpost manager, paywall tracking, view-model factory.
   */
  public static MembersInjector<WizardActivity> create(
      Provider<WizardSideEffects> wizardSideEffectsProvider,
      Provider<WizardStateManager> wizardStateManagerProvider,
      Provider<SignpostManager> signpostManagerProvider,
      Provider<PaywallTrackingAnalytics> paywallTrackingProvider,
      Provider<WizardViewModelFactory> wizardViewModelFactoryProvider) {
    return new WizardActivity_MembersInjector(wizardSideEffectsProvider, wizardStateManagerProvider, signpostManagerProvider, paywallTrackingProvider, wizardViewModelFactoryProvider);
  }

  /**
   * The static setters let one field be injected from a value already in hand, without a provider.
   * None of them checks for null, so a null argument is stored as it is.
   */
  public static void injectPaywallTracking(WizardActivity instance,
      PaywallTrackingAnalytics paywallTracking) {
    instance.paywallTracking = paywallTracking;
  }

  public static void injectSignpostManager(WizardActivity instance, SignpostManager signpostManager) {
    instance.signpostManager = signpostManager;
  }

  public static void injectWizardSideEffects(WizardActivity instance,
      WizardSideEffects wizardSideEffects) {
    instance.wizardSideEffects = wizardSideEffects;
  }

  public static void injectWizardStateManager(WizardActivity instance,
      WizardStateManager wizardStateManager) {
    instance.wizardStateManager = wizardStateManager;
  }

  public static void injectWizardViewModelFactory(WizardActivity instance,
      WizardViewModelFactory wizardViewModelFactory) {
    instance.wizardViewModelFactory = wizardViewModelFactory;
  }
}
