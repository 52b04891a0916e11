/*
 * Supplies a SystemEventInterceptor by passing a BtmpView from viewProvider to
 * BtmpMviModule.provideSystemEventReceptor and rejecting a null result. get() is the path taken
 * through the Factory interface, while the static method serves callers that already hold both
 * arguments.
 */
package com.evtetec.mediaplayer.player.btmp.injection;

import com.evtetec.mediaplayer.player.btmp.view.BtmpView;
import com.evtetec.mvi.relay.SystemEventInterceptor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class BtmpMviModule_ProvideSystemEventReceptorFactory implements Factory<SystemEventInterceptor> {
  private final BtmpMviModule module;

  private final Provider<BtmpView> viewProvider;

  public BtmpMviModule_ProvideSystemEventReceptorFactory(BtmpMviModule module,
      Provider<BtmpView> viewProvider) {
    this.module = module;
    this.viewProvider = viewProvider;
  }

  public static BtmpMviModule_ProvideSystemEventReceptorFactory create(BtmpMviModule module,
      Provider<BtmpView> viewProvider) {
    return new BtmpMviModule_ProvideSystemEventReceptorFactory(module, viewProvider);
  }

  public static SystemEventInterceptor provideSystemEventReceptor(BtmpMviModule instance,
      BtmpView view) {
    SystemEventInterceptor interceptor = instance.provideSystemEventReceptor(view);
    // Throws NullPointerException when the module returns null, so a null interceptor never
    // reaches the caller.
    Preconditions.checkNotNullFromProvides(interceptor);
    return interceptor;
  }

  @Override
  public SystemEventInterceptor get() {
    // A fresh view lookup happens on every call; whether it yields the same BtmpView depends on
    // how viewProvider is scoped.
    return provideSystemEventReceptor(module, viewProvider.get());
  }
}
