/*
 * Supplies a CommerceContainerView by resolving fourteen inputs from providers and passing them,
 * with a CommerceContainerViewModule, to that module's provideView. The constructor is private, so
 * instances come from create(), which only stores the module and providers and calls none of them.
 * Each get() resolves every provider again and delegates to the static provideView. This factory
 * caches nothing, so any sharing of instances comes from how the passed providers are scoped. Code
 * that already holds the resolved inputs can call the static method directly.
 */
package com.evtetec.commerce.container.injection;

import android.app.Activity;

import androidx.fragment.app.FragmentManager;

import com.evtetec.commerce.container.view.CommerceContainerView;
import com.evtetec.courier.Courier;
import com.evtetec.helper.activity.ActivityHelper;
import com.evtetec.purchase.CommerceContextBuilder;
import com.evtetec.purchase.Product;
import com.evtetec.purchase.Purchase;
import com.evtetec.purchase.PurchaseActivator;
import com.evtetec.purchase.PurchaseHistoryRepository;
import com.evtetec.purchase.PurchaseProvider;
import com.evtetec.ui.widgets.dialog.MaterialAlertModal;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import io.reactivex.Observable;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class CommerceContainerViewModule_ProvideViewFactory implements Factory<CommerceContainerView> {
  /**
   * Module whose provideView does the actual construction; it is held for the factory's lifetime
   * and passed as the first argument on every get().
   */
  private final CommerceContainerViewModule module;

  private final Provider<Activity> activityProvider;

  private final Provider<FragmentManager> fragmentManagerProvider;

  /**
   * Provider of the PurchaseProvider for Product, not of a purchase itself; its get() result is
   * what the module receives.
   */
  private final Provider<PurchaseProvider<Product>> purchaseProvider;

  private final Provider<ContainerViewHelpers> viewHelpersProvider;

  private final Provider<PurchaseActivator<Purchase>> purchaseActivatorProvider;

  private final Provider<CommerceContextBuilder> commerceContextBuilderProvider;

  private final Provider<Courier> courierProvider;

  private final Provider<PurchaseHistoryRepository> purchaseHistoryRepositoryProvider;

  /**
   * Yields an Observable of Boolean that is handed to the module as is; this factory never
   * subscribes to it.
   */
  private final Provider<Observable<Boolean>> introductoryOfferProvider;

  /**
   * The androidx SavedStateRegistry is named in full here; it is resolved and forwarded like the
   * other inputs.
   */
  private final Provider<androidx.savedstate.SavedStateRegistry> savedStateRegistryProvider;

  /**
   * Yields a callback taking a String and a Throwable; the factory only forwards it and never
   * invokes it.
   */
  private final Provider<Function2<String, Throwable, Unit>> exceptionHandlerProvider;

  private final Provider<MaterialAlertModal> materialAlertModalProvider;

  /**
   * CommerceContainerDependencies is resolved here as well and reaches the module as its
   * thirteenth argument.
   */
  private final Provider<CommerceContainerDependencies> dependenciesProvider;

  private final Provider<ActivityHelper> activityHelperProvider;

  /**
   * Stores references only; since no provider is called, building the factory never triggers
   * creation of any dependency.
   */
  private CommerceContainerViewModule_ProvideViewFactory(CommerceContainerViewModule module,
      Provider<Activity> activityProvider, Provider<FragmentManager> fragmentManagerProvider,
      Provider<PurchaseProvider<Product>> purchaseProvider,
      Provider<ContainerViewHelpers> viewHelpersProvider,
      Provider<PurchaseActivator<Purchase>> purchaseActivatorProvider,
      Provider<CommerceContextBuilder> commerceContextBuilderProvider,
      Provider<Courier> courierProvider,
      Provider<PurchaseHistoryRepository> purchaseHistoryRepositoryProvider,
      Provider<Observable<Boolean>> introductoryOfferProvider,
      Provider<androidx.savedstate.SavedStateRegistry> savedStateRegistryProvider,
      Provider<Function2<String, Throwable, Unit>> exceptionHandlerProvider,
      Provider<MaterialAlertModal> materialAlertModalProvider,
      Provider<CommerceContainerDependencies> dependenciesProvider,
      Provider<ActivityHelper> activityHelperProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
    this.fragmentManagerProvider = fragmentManagerProvider;
    this.purchaseProvider = purchaseProvider;
    this.viewHelpersProvider = viewHelpersProvider;
    this.purchaseActivatorProvider = purchaseActivatorProvider;
    this.commerceContextBuilderProvider = commerceContextBuilderProvider;
    this.courierProvider = courierProvider;
    this.purchaseHistoryRepositoryProvider = purchaseHistoryRepositoryProvider;
    this.introductoryOfferProvider = introductoryOfferProvider;
    this.savedStateRegistryProvider = savedStateRegistryProvider;
    this.exceptionHandlerProvider = exceptionHandlerProvider;
    this.materialAlertModalProvider = materialAlertModalProvider;
    this.dependenciesProvider = dependenciesProvider;
    this.activityHelperProvider = activityHelperProvider;
  }

  /**
   * Runs on every request for the view, with no caching or scoping in this class.
   */
  @Override
  public CommerceContainerView get() {
    // Java evaluates arguments left to right, so providers are called in field order, from
    // activity to activity helper; if one throws, the later ones are never called and no view is
    // built.
    return provideView(module, activityProvider.get(), fragmentManagerProvider.get(), purchaseProvider.get(), viewHelpersProvider.get(), purchaseActivatorProvider.get(), commerceContextBuilderProvider.get(), courierProvider.get(), purchaseHistoryRepositoryProvider.get(), introductoryOfferProvider.get(), savedStateRegistryProvider.get(), exceptionHandlerProvider.get(), materialAlertModalProvider.get(), dependenciesProvider.get(), activityHelperProvider.get());
  }

  public static CommerceContainerViewModule_ProvideViewFactory create(
      CommerceContainerViewModule module, Provider<Activity> activityProvider,
      Provider<FragmentManager> fragmentManagerProvider,
      Provider<PurchaseProvider<Product>> purchaseProvider,
      Provider<ContainerViewHelpers> viewHelpersProvider,
      Provider<PurchaseActivator<Purchase>> purchaseActivatorProvider,
      Provider<CommerceContextBuilder> commerceContextBuilderProvider,
      Provider<Courier> courierProvider,
      Provider<PurchaseHistoryRepository> purchaseHistoryRepositoryProvider,
      Provider<Observable<Boolean>> introductoryOfferProvider,
      Provider<androidx.savedstate.SavedStateRegistry> savedStateRegistryProvider,
      Provider<Function2<String, Throwable, Unit>> exceptionHandlerProvider,
      Provider<MaterialAlertModal> materialAlertModalProvider,
      Provider<CommerceContainerDependencies> dependenciesProvider,
      Provider<ActivityHelper> activityHelperProvider) {
    // Each call returns a new factory; two factories made from the same providers share only what
    // those providers share.
    return new CommerceContainerViewModule_ProvideViewFactory(module, activityProvider, fragmentManagerProvider, purchaseProvider, viewHelpersProvider, purchaseActivatorProvider, commerceContextBuilderProvider, courierProvider, purchaseHistoryRepositoryProvider, introductoryOfferProvider, savedStateRegistryProvider, exceptionHandlerProvider, materialAlertModalProvider, dependenciesProvider, activityHelperProvider);
  }

  /**
   * Static so callers holding resolved instances can build the view without a factory. The result
   * from module.provideView is passed to Preconditions.checkNotNullFromProvides before it is
   * returned.
   */
  public static CommerceContainerView provideView(CommerceContainerViewModule module,
      Activity activity, FragmentManager fragmentManager, PurchaseProvider<Product> purchaseProvider,
      ContainerViewHelpers viewHelpers, PurchaseActivator<Purchase> purchaseActivator,
      CommerceContextBuilder commerceContextBuilder, Courier courier,
      PurchaseHistoryRepository purchaseHistoryRepository, Observable<Boolean> introductoryOffer,
      androidx.savedstate.SavedStateRegistry savedStateRegistry,
      Function2<String, Throwable, Unit> exceptionHandler, MaterialAlertModal materialAlertModal,
      CommerceContainerDependencies dependencies, ActivityHelper activityHelper) {
    // Arguments go to the module in parameter order; no input is checked for null before this
    // call.
    CommerceContainerView view = module.provideView(activity, fragmentManager, purchaseProvider, viewHelpers, purchaseActivator, commerceContextBuilder, courier, purchaseHistoryRepository, introductoryOffer, savedStateRegistry, exceptionHandler, materialAlertModal, dependencies, activityHelper);
    // A null from the module throws NullPointerException here, so get() never returns null to the
    // graph.
    Preconditions.checkNotNullFromProvides(view);
    return view;
  }
}
