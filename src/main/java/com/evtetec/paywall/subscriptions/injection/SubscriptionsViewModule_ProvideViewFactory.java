/*
 * Builds a SubscriptionsView for injection. It holds the module and one javax.inject Provider for
 * each of the eight dependencies that the module's provideView method takes. Nothing is resolved
 * when the factory is made through create or the constructor. Each call to get() asks every
 * provider for its current value and passes those values, with the module, to the static
 * provideView. That method delegates to the module and checks the result against null before
 * returning it. The static provideView can also be used on its own when the caller already holds
 * the dependency instances.
 */
package com.evtetec.paywall.subscriptions.injection;

import com.evtetec.courier.Courier;
import com.evtetec.mvi.relay.UpNavigationPressed;
import com.evtetec.mvi.view.helper.activity.ActivityHelper;
import com.evtetec.mvi.view.helper.activity.ActivityToolbarHelper;
import com.evtetec.mvi.view.helper.activity.DialogHelper;
import com.evtetec.paywall.subscriptions.view.SubscriptionsListAdapter;
import com.evtetec.paywall.subscriptions.view.SubscriptionsView;

import io.reactivex.Observable;

import javax.inject.Provider;

import kotlin.jvm.functions.Function2;

import unnamed.Factory;
import unnamed.Preconditions;
import unnamed.ToastHelper;
import unnamed.Unit;

public final class SubscriptionsViewModule_ProvideViewFactory
    implements Factory<SubscriptionsView> {
  /**
   * This is the module whose provideView builds the view. It is kept as a plain instance rather
   * than a provider, so every get() call uses the same module.
   */
  public final SubscriptionsViewModule module;

  /**
   * Like the other providers below, this one is held unresolved. get() is the only place they are
   * called, so a dependency is fetched only when a view is requested, once per get() call.
   */
  public final Provider<SubscriptionsListAdapter> listAdapterProvider;

  public final Provider<ActivityToolbarHelper> toolbarHelperProvider;

  public final Provider<ActivityHelper> activityHelperProvider;

  public final Provider<Observable<UpNavigationPressed>> upNavigationRelayProvider;

  public final Provider<ToastHelper> toastHelperProvider;

  public final Provider<DialogHelper> dialogHelperProvider;

  public final Provider<Courier> courierProvider;

  public final Provider<Function2<String, Throwable, Unit>> exceptionHandlerProvider;

  public SubscriptionsViewModule_ProvideViewFactory(
      SubscriptionsViewModule module,
      Provider<SubscriptionsListAdapter> listAdapterProvider,
      Provider<ActivityToolbarHelper> toolbarHelperProvider,
      Provider<ActivityHelper> activityHelperProvider,
      Provider<Observable<UpNavigationPressed>> upNavigationRelayProvider,
      Provider<ToastHelper> toastHelperProvider,
      Provider<DialogHelper> dialogHelperProvider,
      Provider<Courier> courierProvider,
      Provider<Function2<String, Throwable, Unit>> exceptionHandlerProvider) {
    this.module = module;
    this.listAdapterProvider = listAdapterProvider;
    this.toolbarHelperProvider = toolbarHelperProvider;
    this.activityHelperProvider = activityHelperProvider;
    this.upNavigationRelayProvider = upNavigationRelayProvider;
    this.toastHelperProvider = toastHelperProvider;
    this.dialogHelperProvider = dialogHelperProvider;
    this.courierProvider = courierProvider;
    this.exceptionHandlerProvider = exceptionHandlerProvider;
  }

  @Override
  public SubscriptionsView get() {
    // The arguments go in the same order as the parameters of module.provideView. Each provider's
    // get() runs in this order on every call, so two calls fetch every dependency twice.
    return provideView(
        module,
        listAdapterProvider.get(),
        toolbarHelperProvider.get(),
        activityHelperProvider.get(),
        upNavigationRelayProvider.get(),
        toastHelperProvider.get(),
        dialogHelperProvider.get(),
        courierProvider.get(),
        exceptionHandlerProvider.get());
  }

  /**
   * This static shortcut only stores its arguments in a new factory; no provider is called here.
   */
  public static SubscriptionsViewModule_ProvideViewFactory create(
      SubscriptionsViewModule module,
      Provider<SubscriptionsListAdapter> listAdapterProvider,
      Provider<ActivityToolbarHelper> toolbarHelperProvider,
      Provider<ActivityHelper> activityHelperProvider,
      Provider<Observable<UpNavigationPressed>> upNavigationRelayProvider,
      Provider<ToastHelper> toastHelperProvider,
      Provider<DialogHelper> dialogHelperProvider,
      Provider<Courier> courierProvider,
      Provider<Function2<String, Throwable, Unit>> exceptionHandlerProvider) {
    return new SubscriptionsViewModule_ProvideViewFactory(
        module,
        listAdapterProvider,
        toolbarHelperProvider,
        activityHelperProvider,
        upNavigationRelayProvider,
        toastHelperProvider,
        dialogHelperProvider,
        courierProvider,
        exceptionHandlerProvider);
  }

  public static SubscriptionsView provideView(
      SubscriptionsViewModule module,
      SubscriptionsListAdapter listAdapter,
      ActivityToolbarHelper toolbarHelper,
      ActivityHelper activityHelper,
      Observable<UpNavigationPressed> upNavigationRelay,
      ToastHelper toastHelper,
      DialogHelper dialogHelper,
      Courier courier,
      Function2<String, Throwable, Unit> exceptionHandler) {
    SubscriptionsView view =
        module.provideView(
            listAdapter,
            toolbarHelper,
            activityHelper,
            upNavigationRelay,
            toastHelper,
            dialogHelper,
            courier,
            exceptionHandler);
    // A null view from the module goes to Preconditions.checkNotNull with a message stating that
    // this provides method must not return null. The value is returned only after that check.
    Preconditions.checkNotNull(view, "Cannot return null from a non-@Nullable @Provides method");
    return view;
  }
}
