/*
 * Turns a concrete view into the AndroidMviView<I, S> that the rest of the MVI wiring expects, by
 * passing a view from the injected provider to the module's provideAndroidView. The type
 * parameters tie the intent and state types of the view and the view model together, and a null
 * result throws a NullPointerException.
 */
package com.evtetec.dependencyinjection;

import com.evtetec.mvi.AndroidMviViewModel;
import com.evtetec.mvi.MviIntent;
import com.evtetec.mvi.MviViewState;
import com.evtetec.mvi.view.AndroidMviView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * V only has to accept any supertype of S, yet the factory yields a view typed exactly as
 * AndroidMviView<I, S>. The module's provideAndroidView does that narrowing. VM appears only to
 * match the module's signature and is never used here.
 */
public final class AndroidMviModule_ProvideAndroidViewFactory<I extends MviIntent, S extends MviViewState, V extends AndroidMviView<I, ? super S>, VM extends AndroidMviViewModel<? super I, ?, ?, S>> implements Factory<AndroidMviView<I, S>> {
    public final AndroidMviModule<I, S, V, VM> module;
    public final Provider<V> viewProvider;

    public AndroidMviModule_ProvideAndroidViewFactory(AndroidMviModule<I, S, V, VM> androidMviModule, Provider<V> provider) {
        this.module = androidMviModule;
        this.viewProvider = provider;
    }

    public static <I extends MviIntent, S extends MviViewState, V extends AndroidMviView<I, ? super S>, VM extends AndroidMviViewModel<? super I, ?, ?, S>> AndroidMviModule_ProvideAndroidViewFactory<I, S, V, VM> create(AndroidMviModule<I, S, V, VM> androidMviModule, Provider<V> provider) {
        return new AndroidMviModule_ProvideAndroidViewFactory<>(androidMviModule, provider);
    }

    public static <I extends MviIntent, S extends MviViewState, V extends AndroidMviView<I, ? super S>, VM extends AndroidMviViewModel<? super I, ?, ?, S>> AndroidMviView<I, S> provideAndroidView(AndroidMviModule<I, S, V, VM> androidMviModule, V view) {
        AndroidMviView<I, S> provideAndroidView = androidMviModule.provideAndroidView(view);
        Preconditions.checkNotNull(provideAndroidView, "Cannot return null from a non-@Nullable @Provides method");
        return provideAndroidView;
    }

    @Override // javax.inject.Provider
    public AndroidMviView<I, S> get() {
        // A new view is taken from viewProvider on each call. Reuse of a single view therefore
        // depends on how that provider is scoped.
        return provideAndroidView(this.module, this.viewProvider.get());
    }
}
