package com.evtetec.dependencyinjection;

import com.evtetec.mvi.AndroidMviCycle;
import com.evtetec.mvi.AndroidMviCycleFacade;
import com.evtetec.mvi.AndroidMviViewModel;
import com.evtetec.mvi.MviIntent;
import com.evtetec.mvi.MviViewState;
import com.evtetec.mvi.relay.LifecycleEventRelay;
import com.evtetec.mvi.view.AndroidMviView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class AndroidMviModule_ProvideAndroidMviCycleFacadeFactory<
        I extends MviIntent,
        S extends MviViewState,
        V extends AndroidMviView<I, S>,
        VM extends AndroidMviViewModel<I, ?, S>>
    implements Factory<AndroidMviCycleFacade<I, S>> {
  private final AndroidMviModule<I, S, V, VM> module;

  private final Provider<AndroidMviCycle<I, S>> androidMviCycleProvider;

  private final Provider<V> viewProvider;

  private final Provider<LifecycleEventRelay> lifecycleEventRelayProvider;

  private AndroidMviModule_ProvideAndroidMviCycleFacadeFactory(
      AndroidMviModule<I, S, V, VM> module,
      Provider<AndroidMviCycle<I, S>> androidMviCycleProvider,
      Provider<V> viewProvider,
      Provider<LifecycleEventRelay> lifecycleEventRelayProvider) {
    this.module = module;
    this.androidMviCycleProvider = androidMviCycleProvider;
    this.viewProvider = viewProvider;
    this.lifecycleEventRelayProvider = lifecycleEventRelayProvider;
  }

  public static <
          I extends MviIntent,
          S extends MviViewState,
          V extends AndroidMviView<I, S>,
          VM extends AndroidMviViewModel<I, ?, S>>
      AndroidMviModule_ProvideAndroidMviCycleFacadeFactory<I, S, V, VM> create(
          AndroidMviModule<I, S, V, VM> module,
          Provider<AndroidMviCycle<I, S>> androidMviCycleProvider,
          Provider<V> viewProvider,
          Provider<LifecycleEventRelay> lifecycleEventRelayProvider) {
    // The three providers have distinct types, so the compiler checks that each lands in the right
    // field.
    return new AndroidMviModule_ProvideAndroidMviCycleFacadeFactory<I, S, V, VM>(
        module, androidMviCycleProvider, viewProvider, lifecycleEventRelayProvider);
  }

  /**
   * VM stays in the signature even though no argument uses it, because the type of the instance
   * parameter requires it. The facade is passed through Preconditions.checkNotNullFromProvides
   * before it is returned.
   */
  public static <
          I extends MviIntent,
          S extends MviViewState,
          V extends AndroidMviView<I, S>,
          VM extends AndroidMviViewModel<I, ?, S>>
      AndroidMviCycleFacade<I, S> provideAndroidMviCycleFacade(
          AndroidMviModule<I, S, V, VM> instance,
          AndroidMviCycle<I, S> androidMviCycle,
          V view,
          LifecycleEventRelay lifecycleEventRelay) {
    AndroidMviCycleFacade<I, S> androidMviCycleFacade =
        instance.provideAndroidMviCycleFacade(androidMviCycle, view, lifecycleEventRelay);
    // Throws NullPointerException if the module returns null.
    Preconditions.checkNotNullFromProvides(androidMviCycleFacade);
    return androidMviCycleFacade;
  }

  @Override
  public AndroidMviCycleFacade<I, S> get() {
    return provideAndroidMviCycleFacade(
        module,
        androidMviCycleProvider.get(),
        viewProvider.get(),
        lifecycleEventRelayProvider.get());
  }
}
