/*
 * Assembles a SubscriptionsViewModel from six inputs: the activity, the container dependencies,
 * the result, view-state and side-effect factories, and an exception handler taking a String and a
 * Throwable. Each input arrives through its own provider, and get pulls all six in one expression
 * before passing them, in a fixed order, to the module's provideViewModel. The factories for the
 * result, view-state and side-effect objects are themselves provided by sibling classes of the
 * same module, so building a view model also triggers those modules' provide methods. The static
 * provideViewModel also serves callers that already hold concrete values.
 */
package com.evtetec.paywall.paywall.subscriptions.injection;

import com.evtetec.paywall.paywall.subscriptions.SubscriptionsActivity;
import com.evtetec.paywall.paywall.subscriptions.viewmodel.SubscriptionsResultFactory;
import com.evtetec.paywall.paywall.subscriptions.viewmodel.SubscriptionsSideEffectFactory;
import com.evtetec.paywall.paywall.subscriptions.viewmodel.SubscriptionsViewModel;
import com.evtetec.paywall.paywall.subscriptions.viewmodel.SubscriptionsViewStateFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SubscriptionsViewModelModule_ProvideViewModelFactory implements Factory<SubscriptionsViewModel> {
  private final SubscriptionsViewModelModule module;

  private final Provider<SubscriptionsActivity> activityProvider;

  private final Provider<SubscriptionsContainerDependencies> dependenciesProvider;

  private final Provider<SubscriptionsResultFactory> resultFactoryProvider;

  private final Provider<SubscriptionsViewStateFactory> viewStateFactoryProvider;

  private final Provider<SubscriptionsSideEffectFactory> sideEffectFactoryProvider;

  /**
   * Supplies a handler from String and Throwable to Unit, the shape a Kotlin (String, Throwable)
   * -> Unit lambda takes when seen from Java.
   */
  private final Provider<Function2<String, Throwable, Unit>> exceptionHandlerProvider;

  private SubscriptionsViewModelModule_ProvideViewModelFactory(SubscriptionsViewModelModule module,
      Provider<SubscriptionsActivity> activityProvider,
      Provider<SubscriptionsContainerDependencies> dependenciesProvider,
      Provider<SubscriptionsResultFactory> resultFactoryProvider,
      Provider<SubscriptionsViewStateFactory> viewStateFactoryProvider,
      Provider<SubscriptionsSideEffectFactory> sideEffectFactoryProvider,
      Provider<Function2<String, Throwable, Unit>> exceptionHandlerProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
    this.dependenciesProvider = dependenciesProvider;
    this.resultFactoryProvider = resultFactoryProvider;
    this.viewStateFactoryProvider = viewStateFactoryProvider;
    this.sideEffectFactoryProvider = sideEffectFactoryProvider;
    this.exceptionHandlerProvider = exceptionHandlerProvider;
  }

  @Override
  public SubscriptionsViewModel get() {
    // Java evaluates the provider calls left to right, so the activity is fetched first and the
    // exception handler last; any provider that throws stops the build before the module is
    // called.
    return provideViewModel(module, activityProvider.get(), dependenciesProvider.get(), resultFactoryProvider.get(), viewStateFactoryProvider.get(), sideEffectFactoryProvider.get(), exceptionHandlerProvider.get());
  }

  /**
   * The provider arguments must be passed in this exact order; several share no common type, but
   * swapping two of the same type would compile and wire the wrong values.
   */
  public static SubscriptionsViewModelModule_ProvideViewModelFactory create(
      SubscriptionsViewModelModule module, Provider<SubscriptionsActivity> activityProvider,
      Provider<SubscriptionsContainerDependencies> dependenciesProvider,
      Provider<SubscriptionsResultFactory> resultFactoryProvider,
      Provider<SubscriptionsViewStateFactory> viewStateFactoryProvider,
      Provider<SubscriptionsSideEffectFactory> sideEffectFactoryProvider,
      Provider<Function2<String, Throwable, Unit>> exceptionHandlerProvider) {
    return new SubscriptionsViewModelModule_ProvideViewModelFactory(module, activityProvider, dependenciesProvider, resultFactoryProvider, viewStateFactoryProvider, sideEffectFactoryProvider, exceptionHandlerProvider);
  }

  /**
   * The argument order here matches the module's provideViewModel one-for-one, and get relies on
   * it.
   */
  public static SubscriptionsViewModel provideViewModel(SubscriptionsViewModelModule module,
      SubscriptionsActivity activity, SubscriptionsContainerDependencies dependencies,
      SubscriptionsResultFactory resultFactory,
      SubscriptionsViewStateFactory viewStateFactory,
      SubscriptionsSideEffectFactory sideEffectFactory,
      Function2<String, Throwable, Unit> exceptionHandler) {
    SubscriptionsViewModel model = module.provideViewModel(activity, dependencies, resultFactory, viewStateFactory, sideEffectFactory, exceptionHandler);
    // Throws if the module returned null, so injection never receives a missing view model.
    Preconditions.checkNotNullFromProvides(model);
    return model;
  }
}
