/*
 * Supplies the no-argument Function0<Unit> that the module's
 * provideShowUnhandledExceptionAlertDialogFunction builds from a DialogHelper and a Courier. Each
 * get() resolves both providers and calls the module again. The result has the type both error
 * handler factories take through their dialogFunctionProvider, so the handlers receive it already
 * built.
 */
package com.evtetec.dependencyinjection;

import com.evtetec.courier.Courier;
import com.evtetec.helper.activity.DialogHelper;
import com.evtetec.mvi.AndroidMviViewModel;
import com.evtetec.mvi.MviIntent;
import com.evtetec.mvi.MviViewState;
import com.evtetec.mvi.view.AndroidMviView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class AndroidMviModule_ProvideShowUnhandledExceptionAlertDialogFunctionFactory<I extends MviIntent, S extends MviViewState, V extends AndroidMviView<I, S>, VM extends AndroidMviViewModel<I, ?, S>> implements Factory<Function0<Unit>> {
    private final AndroidMviModule<I, S, V, VM> module;
    private final Provider<DialogHelper> dialogHelperProvider;
    /**
     * The same Courier type also feeds both error handler factories; whether they share one
     * instance is decided by the providers, not here.
     */
    private final Provider<Courier> courierProvider;

    private AndroidMviModule_ProvideShowUnhandledExceptionAlertDialogFunctionFactory(AndroidMviModule<I, S, V, VM> module, Provider<DialogHelper> dialogHelperProvider, Provider<Courier> courierProvider) {
        this.module = module;
        this.dialogHelperProvider = dialogHelperProvider;
        this.courierProvider = courierProvider;
    }

    @Override
    public Function0<Unit> get() {
        // The DialogHelper is resolved before the Courier because Java evaluates arguments left to
        // right.
        return provideShowUnhandledExceptionAlertDialogFunction(this.module, this.dialogHelperProvider.get(), this.courierProvider.get());
    }

    public static <I extends MviIntent, S extends MviViewState, V extends AndroidMviView<I, S>, VM extends AndroidMviViewModel<I, ?, S>> AndroidMviModule_ProvideShowUnhandledExceptionAlertDialogFunctionFactory<I, S, V, VM> create(AndroidMviModule<I, S, V, VM> module, Provider<DialogHelper> dialogHelperProvider, Provider<Courier> courierProvider) {
        return new AndroidMviModule_ProvideShowUnhandledExceptionAlertDialogFunctionFactory<>(module, dialogHelperProvider, courierProvider);
    }

    /**
     * Static so callers with a DialogHelper and Courier in hand can obtain the function with the
     * same null check.
     */
    public static <I extends MviIntent, S extends MviViewState, V extends AndroidMviView<I, S>, VM extends AndroidMviViewModel<I, ?, S>> Function0<Unit> provideShowUnhandledExceptionAlertDialogFunction(AndroidMviModule<I, S, V, VM> instance, DialogHelper dialogHelper, Courier courier) {
        Function0<Unit> dialogFunction = instance.provideShowUnhandledExceptionAlertDialogFunction(dialogHelper, courier);
        // rejects a null result from the module
        Preconditions.checkNotNullFromProvides(dialogFunction);
        return dialogFunction;
    }
}
