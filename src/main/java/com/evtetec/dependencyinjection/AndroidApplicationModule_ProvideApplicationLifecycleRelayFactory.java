/*
 * Supplies an ApplicationLifecycleEventRelay by handing a Courier from its provider to
 * AndroidApplicationModule's provideApplicationLifecycleRelay. On each call, get() fetches the
 * Courier and goes through the static method, whose null check throws NullPointerException if the
 * module returned null.
 */
package com.evtetec.dependencyinjection;

import android.app.Application;

import com.evtetec.courier.Courier;
import com.evtetec.mvi.relay.ApplicationLifecycleEventRelay;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * T is not used by any dependency. It exists so the module field can keep the module's generic
 * type.
 */
public final class AndroidApplicationModule_ProvideApplicationLifecycleRelayFactory<
        T extends Application>
    implements Factory<ApplicationLifecycleEventRelay> {
  private final AndroidApplicationModule<T> module;

  private final Provider<Courier> courierProvider;

  private AndroidApplicationModule_ProvideApplicationLifecycleRelayFactory(
      AndroidApplicationModule<T> module, Provider<Courier> courierProvider) {
    this.module = module;
    this.courierProvider = courierProvider;
  }

  public static <T extends Application> AndroidApplicationModule_ProvideApplicationLifecycleRelayFactory<T>
      create(AndroidApplicationModule<T> module, Provider<Courier> courierProvider) {
    return new AndroidApplicationModule_ProvideApplicationLifecycleRelayFactory<T>(
        module, courierProvider);
  }

  /**
   * The Courier comes in as an argument. The relay is passed through
   * Preconditions.checkNotNullFromProvides, and repeated calls produce a new relay from the module
   * each time.
   */
  public static <T extends Application> ApplicationLifecycleEventRelay provideApplicationLifecycleRelay(
      AndroidApplicationModule<T> instance, Courier courier) {
    ApplicationLifecycleEventRelay applicationLifecycleRelay =
        instance.provideApplicationLifecycleRelay(courier);
    Preconditions.checkNotNullFromProvides(applicationLifecycleRelay);
    return applicationLifecycleRelay;
  }

  @Override
  public ApplicationLifecycleEventRelay get() {
    // The Courier is fetched before the module is called, so a failing Courier provider stops the
    // call before the relay is built.
    return provideApplicationLifecycleRelay(module, courierProvider.get());
  }
}
