/*
 * Supplies the Throwable handler for the view side of the cycle by resolving an MviView, a Courier
 * and a Function0<Unit> dialog function and passing them to the module's
 * provideCycleViewErrorHandler. Each get() resolves the three providers again and calls the module
 * once. The Function0<Unit> input has the type that
 * AndroidMviModule_ProvideShowUnhandledExceptionAlertDialogFunctionFactory produces. The
 * Function1<Throwable, Unit> result fills the view handler slot in
 * AndroidMviModule_ProvideAndroidMviCycleFactory.
 */
package com.evtetec.dependencyinjection;

import com.evtetec.courier.Courier;
import com.evtetec.mvi.AndroidMviViewModel;
import com.evtetec.mvi.MviIntent;
import com.evtetec.mvi.MviView;
import com.evtetec.mvi.MviViewState;
import com.evtetec.mvi.view.AndroidMviView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class AndroidMviModule_ProvideCycleViewErrorHandlerFactory<I extends MviIntent, S extends MviViewState, V extends AndroidMviView<I, S>, VM extends AndroidMviViewModel<I, ?, S>> implements Factory<Function1<Throwable, Unit>> {
    private final AndroidMviModule<I, S, V, VM> module;
    private final Provider<MviView<I, S>> viewProvider;
    private final Provider<Courier> courierProvider;
    /**
     * The module gets the function value resolved during get(), not this provider itself.
     */
    private final Provider<Function0<Unit>> dialogFunctionProvider;

    private AndroidMviModule_ProvideCycleViewErrorHandlerFactory(AndroidMviModule<I, S, V, VM> module, Provider<MviView<I, S>> viewProvider, Provider<Courier> courierProvider, Provider<Function0<Unit>> dialogFunctionProvider) {
        this.module = module;
        this.viewProvider = viewProvider;
        this.courierProvider = courierProvider;
        this.dialogFunctionProvider = dialogFunctionProvider;
    }

    @Override
    public Function1<Throwable, Unit> get() {
        // Arguments resolve left to right, first the view, then the Courier, then the dialog
        // function, and no result is kept in this factory.
        return provideCycleViewErrorHandler(this.module, this.viewProvider.get(), this.courierProvider.get(), this.dialogFunctionProvider.get());
    }

    public static <I extends MviIntent, S extends MviViewState, V extends AndroidMviView<I, S>, VM extends AndroidMviViewModel<I, ?, S>> AndroidMviModule_ProvideCycleViewErrorHandlerFactory<I, S, V, VM> create(AndroidMviModule<I, S, V, VM> module, Provider<MviView<I, S>> viewProvider, Provider<Courier> courierProvider, Provider<Function0<Unit>> dialogFunctionProvider) {
        return new AndroidMviModule_ProvideCycleViewErrorHandlerFactory<>(module, viewProvider, courierProvider, dialogFunctionProvider);
    }

    /**
     * Static so the same module call and null check can run with values already in hand.
     */
    public static <I extends MviIntent, S extends MviViewState, V extends AndroidMviView<I, S>, VM extends AndroidMviViewModel<I, ?, S>> Function1<Throwable, Unit> provideCycleViewErrorHandler(AndroidMviModule<I, S, V, VM> instance, MviView<I, S> view, Courier courier, Function0<Unit> dialogFunction) {
        Function1<Throwable, Unit> errorHandler = instance.provideCycleViewErrorHandler(view, courier, dialogFunction);
        // rejects a null result from the module
        Preconditions.checkNotNullFromProvides(errorHandler);
        return errorHandler;
    }
}
