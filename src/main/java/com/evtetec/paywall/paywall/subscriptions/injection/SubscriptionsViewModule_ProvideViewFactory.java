/*
 * Assembles the SubscriptionsView from twelve inputs, each fetched from its own provider:
 * container dependencies, the activity, the list adapter, toolbar, activity and dialog helpers,
 * the up-navigation stream, a toast helper, a themed color helper, a dark mode flag, a
 * SavedStateRegistry and an exception handler. get pulls every input in one expression and passes
 * them, in a fixed order, to the static provideView, which forwards them to the module's
 * provideView and rejects a null view. Several inputs come from sibling factories, such as the
 * list adapter and the up-navigation observable, so building the view also runs those modules'
 * provide methods.
 */
package com.evtetec.paywall.paywall.subscriptions.injection;

import android.app.Activity;

import androidx.savedstate.SavedStateRegistry;

import com.evtetec.helper.activity.ActivityHelper;
import com.evtetec.helper.activity.DialogHelper;
import com.evtetec.helper.app.ThemedColorHelper;
import com.evtetec.mvi.relay.UpNavigationPressed;
import com.evtetec.mvi.view.helper.activity.ActivityToolbarHelper;
import com.evtetec.paywall.paywall.nudge.ToastHelper;
import com.evtetec.paywall.paywall.subscriptions.view.SubscriptionsListAdapter;
import com.evtetec.paywall.paywall.subscriptions.view.SubscriptionsView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import io.reactivex.Observable;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SubscriptionsViewModule_ProvideViewFactory implements Factory<SubscriptionsView> {
  private final SubscriptionsViewModule module;

  private final Provider<SubscriptionsContainerDependencies> dependenciesProvider;

  private final Provider<Activity> activityProvider;

  private final Provider<SubscriptionsListAdapter> listAdapterProvider;

  private final Provider<ActivityToolbarHelper> toolbarHelperProvider;

  private final Provider<ActivityHelper> activityHelperProvider;

  /**
   * Holds the up-navigation event stream, not the relay itself; the relay is turned into this
   * Observable by its own factory.
   */
  private final Provider<Observable<UpNavigationPressed>> upNavigationRelayProvider;

  private final Provider<ToastHelper> toastHelperProvider;

  private final Provider<DialogHelper> dialogHelperProvider;

  private final Provider<ThemedColorHelper> themedColorHelperProvider;

  /**
   * Provider of a boxed Boolean, whereas provideView takes a primitive boolean.
   */
  private final Provider<Boolean> darkModeFeatureEnabledProvider;

  /**
   * AndroidX SavedStateRegistry, the registry through which saved state is stored and restored
   * across recreation.
   */
  private final Provider<SavedStateRegistry> savedStateRegistryProvider;

  /**
   * Same String and Throwable handler shape as the one given to the view model.
   */
  private final Provider<Function2<String, Throwable, Unit>> exceptionHandlerProvider;

  private SubscriptionsViewModule_ProvideViewFactory(SubscriptionsViewModule module,
      Provider<SubscriptionsContainerDependencies> dependenciesProvider,
      Provider<Activity> activityProvider,
      Provider<SubscriptionsListAdapter> listAdapterProvider,
      Provider<ActivityToolbarHelper> toolbarHelperProvider,
      Provider<ActivityHelper> activityHelperProvider,
      Provider<Observable<UpNavigationPressed>> upNavigationRelayProvider,
      Provider<ToastHelper> toastHelperProvider,
      Provider<DialogHelper> dialogHelperProvider,
      Provider<ThemedColorHelper> themedColorHelperProvider,
      Provider<Boolean> darkModeFeatureEnabledProvider,
      Provider<SavedStateRegistry> savedStateRegistryProvider,
      Provider<Function2<String, Throwable, Unit>> exceptionHandlerProvider) {
    this.module = module;
    this.dependenciesProvider = dependenciesProvider;
    this.activityProvider = activityProvider;
    this.listAdapterProvider = listAdapterProvider;
    this.toolbarHelperProvider = toolbarHelperProvider;
    this.activityHelperProvider = activityHelperProvider;
    this.upNavigationRelayProvider = upNavigationRelayProvider;
    this.toastHelperProvider = toastHelperProvider;
    this.dialogHelperProvider = dialogHelperProvider;
    this.themedColorHelperProvider = themedColorHelperProvider;
    this.darkModeFeatureEnabledProvider = darkModeFeatureEnabledProvider;
    this.savedStateRegistryProvider = savedStateRegistryProvider;
    this.exceptionHandlerProvider = exceptionHandlerProvider;
  }

  @Override
  public SubscriptionsView get() {
    // darkModeFeatureEnabledProvider.get() returns a Boolean that is unboxed for the boolean
    // parameter, so a null from that provider throws a NullPointerException before the module is
    // called; providers are queried left to right, so earlier inputs are already fetched by then.
    return provideView(module, dependenciesProvider.get(), activityProvider.get(), listAdapterProvider.get(), toolbarHelperProvider.get(), activityHelperProvider.get(), upNavigationRelayProvider.get(), toastHelperProvider.get(), dialogHelperProvider.get(), themedColorHelperProvider.get(), darkModeFeatureEnabledProvider.get(), savedStateRegistryProvider.get(), exceptionHandlerProvider.get());
  }

  /**
   * Providers must be passed in this exact order; two of the same type swapped would still compile
   * and wire the wrong values.
   */
  public static SubscriptionsViewModule_ProvideViewFactory create(SubscriptionsViewModule module,
      Provider<SubscriptionsContainerDependencies> dependenciesProvider,
      Provider<Activity> activityProvider,
      Provider<SubscriptionsListAdapter> listAdapterProvider,
      Provider<ActivityToolbarHelper> toolbarHelperProvider,
      Provider<ActivityHelper> activityHelperProvider,
      Provider<Observable<UpNavigationPressed>> upNavigationRelayProvider,
      Provider<ToastHelper> toastHelperProvider,
      Provider<DialogHelper> dialogHelperProvider,
      Provider<ThemedColorHelper> themedColorHelperProvider,
      Provider<Boolean> darkModeFeatureEnabledProvider,
      Provider<SavedStateRegistry> savedStateRegistryProvider,
      Provider<Function2<String, Throwable, Unit>> exceptionHandlerProvider) {
    return new SubscriptionsViewModule_ProvideViewFactory(module, dependenciesProvider, activityProvider, listAdapterProvider, toolbarHelperProvider, activityHelperProvider, upNavigationRelayProvider, toastHelperProvider, dialogHelperProvider, themedColorHelperProvider, darkModeFeatureEnabledProvider, savedStateRegistryProvider, exceptionHandlerProvider);
  }

  /**
   * Parameter order mirrors the module's provideView exactly, and get depends on that order.
   */
  public static SubscriptionsView provideView(SubscriptionsViewModule module,
      SubscriptionsContainerDependencies dependencies, Activity activity,
      SubscriptionsListAdapter listAdapter,
      ActivityToolbarHelper toolbarHelper,
      ActivityHelper activityHelper,
      Observable<UpNavigationPressed> upNavigationRelay, ToastHelper toastHelper,
      DialogHelper dialogHelper,
      ThemedColorHelper themedColorHelper,
      boolean darkModeFeatureEnabled,
      SavedStateRegistry savedStateRegistry,
      Function2<String, Throwable, Unit> exceptionHandler) {
    SubscriptionsView view = module.provideView(dependencies, activity, listAdapter, toolbarHelper, activityHelper, upNavigationRelay, toastHelper, dialogHelper, themedColorHelper, darkModeFeatureEnabled, savedStateRegistry, exceptionHandler);
    // Throws if the module returned null, so a missing view never reaches injection.
    Preconditions.checkNotNullFromProvides(view);
    return view;
  }
}
