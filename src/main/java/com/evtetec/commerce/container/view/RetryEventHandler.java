/*
 * Function1 that binds a CommerceContainerView and a view state given at construction, and passes
 * each ErrorView.RetryEvent with both to a static method on CommerceContainerView.
 */
package com.evtetec.commerce.container.view;

import com.evtetec.commerce.container.viewmodel.CommerceContainerViewState;
import com.evtetec.widget.error.ErrorView;

import kotlin.jvm.functions.Function1;

public final class RetryEventHandler implements Function1 {
    /**
     * Held for the handler's whole life, so every retry handled later receives this same state
     * object, not one passed in afterwards.
     */
    public final CommerceContainerViewState viewState;
    public final CommerceContainerView view;

    public RetryEventHandler(CommerceContainerView commerceContainerView, CommerceContainerViewState commerceContainerViewState) {
        this.view = commerceContainerView;
        this.viewState = commerceContainerViewState;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        return CommerceContainerView.showErrorDialog$lambda$16(this.view, this.viewState, (ErrorView.RetryEvent) obj);
    }
}
