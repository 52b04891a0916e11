/*
 * Assembles a SubscriptionsViewModel from seven collaborators: the SubscriptionsActivity, the
 * action, result, view-state and side-effect factories, an exception handler taking a String and a
 * Throwable, and a BreadCrumber. The constructor or create keeps the module plus one Provider per
 * collaborator. get() resolves all seven in that fixed order and passes them to the static
 * provideViewModel. That method forwards them to SubscriptionsViewModelModule.provideViewModel and
 * passes the result to be6.c with a null-return message. The four factory types it takes match the
 * types produced by the SubscriptionsViewModelModule factories in this package.
 */
package com.evtetec.paywall.subscriptions.injection;

import com.evtetec.mvi.viewmodel.BreadCrumber;
import com.evtetec.paywall.subscriptions.SubscriptionsActivity;
import com.evtetec.paywall.subscriptions.viewmodel.SubscriptionsActionFactory;
import com.evtetec.paywall.subscriptions.viewmodel.SubscriptionsResultFactory;
import com.evtetec.paywall.subscriptions.viewmodel.SubscriptionsSideEffectFactory;
import com.evtetec.paywall.subscriptions.viewmodel.SubscriptionsViewModel;
import com.evtetec.paywall.subscriptions.viewmodel.SubscriptionsViewStateFactory;

import javax.inject.Provider;

import kotlin.jvm.functions.Function2;

import unnamed.be6;
import unnamed.vo6;
import unnamed.yd6;

public final class SubscriptionsViewModelModule_ProvideViewModelFactory implements yd6<SubscriptionsViewModel> {
  public final SubscriptionsViewModelModule module;
  /**
   * Supplies the SubscriptionsActivity the view model is built for; it is the first provider
   * resolved on each get().
   */
  public final Provider<SubscriptionsActivity> activityProvider;
  public final Provider<SubscriptionsActionFactory> actionFactoryProvider;
  public final Provider<SubscriptionsResultFactory> resultFactoryProvider;
  public final Provider<SubscriptionsViewStateFactory> viewStateFactoryProvider;
  public final Provider<SubscriptionsSideEffectFactory> sideEffectFactoryProvider;
  /**
   * Provides a two-argument function taking a String and a Throwable. It reaches the module
   * unchanged as the sixth collaborator, with its vo6 return type kept as is.
   */
  public final Provider<Function2<String, Throwable, vo6>> exceptionHandlerProvider;
  /**
   * The last provider resolved in get(), so it is only queried after the six before it have
   * returned values.
   */
  public final Provider<BreadCrumber> breadCrumberProvider;

  public SubscriptionsViewModelModule_ProvideViewModelFactory(SubscriptionsViewModelModule module,
                                                              Provider<SubscriptionsActivity> activityProvider,
                                                              Provider<SubscriptionsActionFactory> actionFactoryProvider,
                                                              Provider<SubscriptionsResultFactory> resultFactoryProvider,
                                                              Provider<SubscriptionsViewStateFactory> viewStateFactoryProvider,
                                                              Provider<SubscriptionsSideEffectFactory> sideEffectFactoryProvider,
                                                              Provider<Function2<String, Throwable, vo6>> exceptionHandlerProvider,
                                                              Provider<BreadCrumber> breadCrumberProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
    this.actionFactoryProvider = actionFactoryProvider;
    this.resultFactoryProvider = resultFactoryProvider;
    this.viewStateFactoryProvider = viewStateFactoryProvider;
    this.sideEffectFactoryProvider = sideEffectFactoryProvider;
    this.exceptionHandlerProvider = exceptionHandlerProvider;
    this.breadCrumberProvider = breadCrumberProvider;
  }

  /**
   * Same order as the constructor. Every parameter has a distinct type, so a misordered call fails
   * to compile rather than wiring the wrong provider.
   */
  public static SubscriptionsViewModelModule_ProvideViewModelFactory create(SubscriptionsViewModelModule module,
                                                                            Provider<SubscriptionsActivity> activityProvider,
                                                                            Provider<SubscriptionsActionFactory> actionFactoryProvider,
                                                                            Provider<SubscriptionsResultFactory> resultFactoryProvider,
                                                                            Provider<SubscriptionsViewStateFactory> viewStateFactoryProvider,
                                                                            Provider<SubscriptionsSideEffectFactory> sideEffectFactoryProvider,
                                                                            Provider<Function2<String, Throwable, vo6>> exceptionHandlerProvider,
                                                                            Provider<BreadCrumber> breadCrumberProvider) {
    return new SubscriptionsViewModelModule_ProvideViewModelFactory(module, activityProvider, actionFactoryProvider, resultFactoryProvider, viewStateFactoryProvider, sideEffectFactoryProvider, exceptionHandlerProvider, breadCrumberProvider);
  }

  /**
   * Lets a caller that already holds the seven values build a view model without providers; the
   * arguments go to the module in the order they arrive.
   */
  public static SubscriptionsViewModel provideViewModel(SubscriptionsViewModelModule module,
                                                        SubscriptionsActivity subscriptionsActivity,
                                                        SubscriptionsActionFactory subscriptionsActionFactory,
                                                        SubscriptionsResultFactory subscriptionsResultFactory,
                                                        SubscriptionsViewStateFactory subscriptionsViewStateFactory,
                                                        SubscriptionsSideEffectFactory subscriptionsSideEffectFactory,
                                                        Function2<String, Throwable, vo6> function2,
                                                        BreadCrumber breadCrumber) {
    SubscriptionsViewModel viewModel = module.provideViewModel(subscriptionsActivity, subscriptionsActionFactory, subscriptionsResultFactory, subscriptionsViewStateFactory, subscriptionsSideEffectFactory, function2, breadCrumber);
    // The module result passes through be6.c with the null-return message, the same step every
    // factory here applies.
    be6.c(viewModel, "Cannot return null from a non-@Nullable @Provides method");
    return viewModel;
  }

  /**
   * Every call resolves all seven providers and builds through the module again. Repeated get()
   * calls can therefore give separate view models, each with its own resolved collaborators.
   */
  @Override
  public SubscriptionsViewModel get() {
    return provideViewModel(module, activityProvider.get(), actionFactoryProvider.get(), resultFactoryProvider.get(), viewStateFactoryProvider.get(), sideEffectFactoryProvider.get(), exceptionHandlerProvider.get(), breadCrumberProvider.get());
  }
}
