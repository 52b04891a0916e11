/*
 * Adapts an error callback: it stores a courier, a view model and an action, then forwards each
 * Throwable it gets to AndroidMviModule.handleMviError with those three values.
 */
package com.evtetec.dependencyinjection;

import com.evtetec.courier.Courier;
import com.evtetec.mvi.MviViewModel;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class MviErrorHandler implements Function1 {
    public final Courier courier;
    public final MviViewModel viewModel;
    public final Function0 action;

    public MviErrorHandler(MviViewModel mviViewModel, Courier courier, Function0 function0) {
        this.courier = courier;
        this.viewModel = mviViewModel;
        this.action = function0;
    }

    @Override
    public final Object invoke(Object obj) {
        // The argument is cast to Throwable, so passing any other type throws ClassCastException;
        // the return value is whatever handleMviError returns.
        return AndroidMviModule.handleMviError(this.courier, this.viewModel, this.action, (Throwable) obj);
    }
}
