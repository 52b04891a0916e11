/*
 * Supplies the Throwable handler for the view model side of the cycle: each get() resolves an
 * MviViewModel, a Courier and a Function0<Unit> dialog function and passes them to the module's
 * provideCycleViewModelErrorHandler. It is shaped like the view handler factory but takes the view
 * model in place of the view. The result has the type Function1<Throwable, Unit>, the same as the
 * view handler, and AndroidMviModule_ProvideAndroidMviCycleFactory separates the two only by
 * argument position, placing this one first.
 */
package com.evtetec.dependencyinjection;

import com.evtetec.courier.Courier;
import com.evtetec.mvi.AndroidMviViewModel;
import com.evtetec.mvi.MviIntent;
import com.evtetec.mvi.MviViewModel;
import com.evtetec.mvi.MviViewState;
import com.evtetec.mvi.view.AndroidMviView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class AndroidMviModule_ProvideCycleViewModelErrorHandlerFactory<I extends MviIntent, S extends MviViewState, V extends AndroidMviView<I, S>, VM extends AndroidMviViewModel<I, ?, S>> implements Factory<Function1<Throwable, Unit>> {
    private final AndroidMviModule<I, S, V, VM> module;
    /**
     * Typed by the MviViewModel interface rather than VM, so the module call here sees only that
     * interface.
     */
    private final Provider<MviViewModel<I, S>> viewModelProvider;
    private final Provider<Courier> courierProvider;
    private final Provider<Function0<Unit>> dialogFunctionProvider;

    private AndroidMviModule_ProvideCycleViewModelErrorHandlerFactory(AndroidMviModule<I, S, V, VM> module, Provider<MviViewModel<I, S>> viewModelProvider, Provider<Courier> courierProvider, Provider<Function0<Unit>> dialogFunctionProvider) {
        this.module = module;
        this.viewModelProvider = viewModelProvider;
        this.courierProvider = courierProvider;
        this.dialogFunctionProvider = dialogFunctionProvider;
    }

    @Override
    public Function1<Throwable, Unit> get() {
        // No value is kept between calls; each get() resolves the view model, Courier and dialog
        // function in that order and asks the module for a handler again.
        return provideCycleViewModelErrorHandler(this.module, this.viewModelProvider.get(), this.courierProvider.get(), this.dialogFunctionProvider.get());
    }

    public static <I extends MviIntent, S extends MviViewState, V extends AndroidMviView<I, S>, VM extends AndroidMviViewModel<I, ?, S>> AndroidMviModule_ProvideCycleViewModelErrorHandlerFactory<I, S, V, VM> create(AndroidMviModule<I, S, V, VM> module, Provider<MviViewModel<I, S>> viewModelProvider, Provider<Courier> courierProvider, Provider<Function0<Unit>> dialogFunctionProvider) {
        return new AndroidMviModule_ProvideCycleViewModelErrorHandlerFactory<>(module, viewModelProvider, courierProvider, dialogFunctionProvider);
    }

    /**
     * Static entry that does the module call and the null check, usable without a factory
     * instance.
     */
    public static <I extends MviIntent, S extends MviViewState, V extends AndroidMviView<I, S>, VM extends AndroidMviViewModel<I, ?, S>> Function1<Throwable, Unit> provideCycleViewModelErrorHandler(AndroidMviModule<I, S, V, VM> instance, MviViewModel<I, S> viewModel, Courier courier, Function0<Unit> dialogFunction) {
        Function1<Throwable, Unit> errorHandler = instance.provideCycleViewModelErrorHandler(viewModel, courier, dialogFunction);
        // rejects a null result from the module
        Preconditions.checkNotNullFromProvides(errorHandler);
        return errorHandler;
    }
}
