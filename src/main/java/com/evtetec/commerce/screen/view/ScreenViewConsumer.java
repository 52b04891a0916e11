/*
 * Adapts a stored Function1 to the RxJava Consumer interface; kind chooses whether accept hands
 * the value, with the function, to one of two static helpers or calls the function directly.
 */
package com.evtetec.commerce.screen.view;

import com.evtetec.libconfigservice.repository.ConfigRepository;

import io.reactivex.functions.Consumer;

import kotlin.jvm.functions.Function1;

// Shared consumer; kind selects which handler runs.
public final class ScreenViewConsumer implements Consumer {
    public final int kind;
    public final Function1 function;

    public ScreenViewConsumer(Function1 function, int kind) {
        this.kind = kind;
        this.function = function;
    }

    @Override
    public final void accept(Object obj) {
        // Every branch casts function to ScreenViewActionFunction, so building this with any other
        // Function1 makes accept throw ClassCastException.
        switch (this.kind) {
            case 0:
                ScreenView.consumeEvent$lambda$27((ScreenViewActionFunction) this.function, obj);
                return;
            case 1:
                ConfigRepository.generateAllExceptionHandlers$lambda$7((ScreenViewActionFunction) this.function, obj);
                return;
            default:
                ((ScreenViewActionFunction) this.function).invoke(obj);
                return;
        }
    }
}
