/*
 * Adapts an RxJava Consumer to one of two static handlers picked by the kind fixed at
 * construction; target and kind cannot change afterwards.
 */
package com.fentatia.dyna_ui;

import com.evtetec.commerce.container.viewmodel.CommerceContainerResultFactory;
import com.evtetec.commerce.container.viewmodel.UserInfoLogger;

import io.reactivex.functions.Consumer;

/** Shared consumer whose behaviour is selected by {@code kind}. */
public final class DynaUiUpdateConsumer implements Consumer {
    public final int kind;
    public final Object target;

    public DynaUiUpdateConsumer(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void accept(Object value) {
        switch (this.kind) {
            case 0:
                // Kind 0 expects each emitted value to be a DynaUi.UiUpdate and applies it to the
                // DynaUi target; a value of another type throws ClassCastException.
                DynaUi.updateUi((DynaUi) this.target, (DynaUi.UiUpdate) value);
                break;
            // Any kind other than 0 lands here, including negative values.
            default:
                CommerceContainerResultFactory.invokeContainerInitHandler((UserInfoLogger) this.target, value);
                break;
        }
    }
}
