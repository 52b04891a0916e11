/*
 * Supplies FullscreenDmpView instances for dependency injection by pulling seven dependencies from
 * their providers and passing them to FullscreenDmpViewModule.provideView. The static create
 * method builds the factory, get gathers the current value from every provider, and the static
 * provideView delegates to the module and null-checks the result. Each get call asks the module
 * for a new view with freshly fetched arguments, and this class caches no view.
 */
package com.evtetec.mediaplayer.fullscreen.dmp.injection;

import androidx.fragment.app.FragmentManager;
import androidx.savedstate.SavedStateRegistry;

import com.evtetec.courier.Courier;
import com.evtetec.helper.activity.ActivityHelper;
import com.evtetec.mediaplayer.fullscreen.dmp.view.FullscreenDmpView;
import com.evtetec.mvi.relay.UpNavigationPressed;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import io.reactivex.Observable;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class FullscreenDmpViewModule_ProvideViewFactory implements Factory<FullscreenDmpView> {
  /**
   * Module instance whose provideView does the actual construction; it stays fixed for the life of
   * this factory.
   */
  private final FullscreenDmpViewModule module;

  private final Provider<FragmentManager> fragmentManagerProvider;

  private final Provider<ActivityHelper> activityHelperProvider;

  private final Provider<Observable<UpNavigationPressed>> upNavigationRelayProvider;

  private final Provider<Courier> courierProvider;

  private final Provider<SavedStateRegistry> savedStateRegistryProvider;

  private final Provider<Function2<String, Throwable, Unit>> exceptionHandlerProvider;

  /**
   * Supplies the ad unit string passed as the last argument to the module.
   */
  private final Provider<String> adUnitProvider;

  /**
   * Private, so instances are made only through create, which takes the same arguments in the same
   * order.
   */
  private FullscreenDmpViewModule_ProvideViewFactory(FullscreenDmpViewModule module,
      Provider<FragmentManager> fragmentManagerProvider, Provider<ActivityHelper> activityHelperProvider,
      Provider<Observable<UpNavigationPressed>> upNavigationRelayProvider,
      Provider<Courier> courierProvider, Provider<SavedStateRegistry> savedStateRegistryProvider,
      Provider<Function2<String, Throwable, Unit>> exceptionHandlerProvider,
      Provider<String> adUnitProvider) {
    this.module = module;
    this.fragmentManagerProvider = fragmentManagerProvider;
    this.activityHelperProvider = activityHelperProvider;
    this.upNavigationRelayProvider = upNavigationRelayProvider;
    this.courierProvider = courierProvider;
    this.savedStateRegistryProvider = savedStateRegistryProvider;
    this.exceptionHandlerProvider = exceptionHandlerProvider;
    this.adUnitProvider = adUnitProvider;
  }

  public static FullscreenDmpViewModule_ProvideViewFactory create(FullscreenDmpViewModule module,
      Provider<FragmentManager> fragmentManagerProvider, Provider<ActivityHelper> activityHelperProvider,
      Provider<Observable<UpNavigationPressed>> upNavigationRelayProvider,
      Provider<Courier> courierProvider, Provider<SavedStateRegistry> savedStateRegistryProvider,
      Provider<Function2<String, Throwable, Unit>> exceptionHandlerProvider,
      Provider<String> adUnitProvider) {
    return new FullscreenDmpViewModule_ProvideViewFactory(module, fragmentManagerProvider, activityHelperProvider, upNavigationRelayProvider, courierProvider, savedStateRegistryProvider, exceptionHandlerProvider, adUnitProvider);
  }

  /**
   * Can be called without a factory instance when the arguments are already at hand; get routes
   * through it, so both paths apply the same null check.
   */
  public static FullscreenDmpView provideView(FullscreenDmpViewModule instance,
      FragmentManager fragmentManager, ActivityHelper activityHelper,
      Observable<UpNavigationPressed> upNavigationRelay, Courier courier,
      SavedStateRegistry savedStateRegistry,
      Function2<String, Throwable, Unit> exceptionHandler, String adUnit) {
    FullscreenDmpView view = instance.provideView(fragmentManager, activityHelper, upNavigationRelay, courier, savedStateRegistry, exceptionHandler, adUnit);
    // The result goes through Preconditions.checkNotNullFromProvides before it is returned, so a
    // module returning null never reaches callers unchecked.
    Preconditions.checkNotNullFromProvides(view);
    return view;
  }

  @Override
  public FullscreenDmpView get() {
    // Providers are queried in parameter order on every call, so a provider that builds new
    // objects yields new ones each time; the argument order here must match provideView's
    // signature.
    return provideView(module, fragmentManagerProvider.get(), activityHelperProvider.get(), upNavigationRelayProvider.get(), courierProvider.get(), savedStateRegistryProvider.get(), exceptionHandlerProvider.get(), adUnitProvider.get());
  }
}
