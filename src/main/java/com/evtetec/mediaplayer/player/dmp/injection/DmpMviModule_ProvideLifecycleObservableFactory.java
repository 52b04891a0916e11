/*
 * Supplies an Observable of DmpIntent that DmpMviModule.provideLifecycleObservable builds from a
 * LifecycleEventRelay. get takes the relay from its provider and forwards it, and the static
 * method rejects a null observable. Its result has the same Observable<DmpIntent> type as the
 * initial intent source factory's.
 */
package com.evtetec.mediaplayer.player.dmp.injection;

import com.evtetec.mediaplayer.player.dmp.view.DmpIntent;
import com.evtetec.mvi.relay.LifecycleEventRelay;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import io.reactivex.Observable;

public final class DmpMviModule_ProvideLifecycleObservableFactory
    implements Factory<Observable<DmpIntent>> {
  private final DmpMviModule module;

  /**
   * Provider of the relay that is handed to the module method on each get call.
   */
  private final Provider<LifecycleEventRelay> relayProvider;

  private DmpMviModule_ProvideLifecycleObservableFactory(DmpMviModule module,
      Provider<LifecycleEventRelay> relayProvider) {
    this.module = module;
    this.relayProvider = relayProvider;
  }

  @Override
  public Observable<DmpIntent> get() {
    // The relay is fetched on every call, so each observable is built from whatever relay the
    // provider yields at that moment.
    return provideLifecycleObservable(module, relayProvider.get());
  }

  public static DmpMviModule_ProvideLifecycleObservableFactory create(DmpMviModule module,
      Provider<LifecycleEventRelay> relayProvider) {
    return new DmpMviModule_ProvideLifecycleObservableFactory(module, relayProvider);
  }

  public static Observable<DmpIntent> provideLifecycleObservable(DmpMviModule instance,
      LifecycleEventRelay relay) {
    Observable<DmpIntent> observable = instance.provideLifecycleObservable(relay);
    Preconditions.checkNotNullFromProvides(observable);
    return observable;
  }
}
