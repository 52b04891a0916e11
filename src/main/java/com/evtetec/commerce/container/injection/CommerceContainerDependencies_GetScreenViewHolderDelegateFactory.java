/*
 * Hands out the ScreenViewHolderDelegate that CommerceContainerDependencies returns, with no
 * inputs of its own. A null result is rejected with a NullPointerException rather than injected.
 */
package com.evtetec.commerce.container.injection;

import com.evtetec.commerce.screen.view.ScreenViewHolderDelegate;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CommerceContainerDependencies_GetScreenViewHolderDelegateFactory implements Factory<ScreenViewHolderDelegate> {
    public final CommerceContainerDependencies module;

    public CommerceContainerDependencies_GetScreenViewHolderDelegateFactory(CommerceContainerDependencies commerceContainerDependencies) {
        this.module = commerceContainerDependencies;
    }

    public static CommerceContainerDependencies_GetScreenViewHolderDelegateFactory create(CommerceContainerDependencies commerceContainerDependencies) {
        return new CommerceContainerDependencies_GetScreenViewHolderDelegateFactory(commerceContainerDependencies);
    }

    /**
     * Static so callers that already hold the dependencies object can get the same null-checked
     * result without creating a factory. get() delegates here on every call and keeps no copy.
     */
    public static ScreenViewHolderDelegate getScreenViewHolderDelegate(CommerceContainerDependencies commerceContainerDependencies) {
        ScreenViewHolderDelegate screenViewHolderDelegate = commerceContainerDependencies.getScreenViewHolderDelegate();
        Preconditions.checkNotNull(screenViewHolderDelegate, "Cannot return null from a non-@Nullable @Provides method");
        return screenViewHolderDelegate;
    }

    @Override // javax.inject.Provider
    public ScreenViewHolderDelegate get() {
        return getScreenViewHolderDelegate(this.module);
    }
}
