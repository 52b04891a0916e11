/*
 * Produces the CommerceContainer value by handing a Bundle from the arguments provider to the
 * module's provideScreens method. Each get reads the Bundle again and calls the module afresh.
 */
package com.evtetec.commerce.container.injection;

import android.os.Bundle;

import com.evtetec.commerce.container.view.item.CommerceContainer;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class CommerceContainerMviModule_ProvideScreensFactory implements Factory<CommerceContainer> {
    private final Provider<Bundle> argumentsProvider;
    /**
     * The module instance is held by reference and reused on every get call.
     */
    private final CommerceContainerMviModule module;

    private CommerceContainerMviModule_ProvideScreensFactory(CommerceContainerMviModule commerceContainerMviModule, Provider<Bundle> argumentsProvider) {
        this.module = commerceContainerMviModule;
        this.argumentsProvider = argumentsProvider;
    }

    public static CommerceContainerMviModule_ProvideScreensFactory create(CommerceContainerMviModule commerceContainerMviModule, Provider<Bundle> argumentsProvider) {
        return new CommerceContainerMviModule_ProvideScreensFactory(commerceContainerMviModule, argumentsProvider);
    }

    public static CommerceContainer provideScreens(CommerceContainerMviModule commerceContainerMviModule, Bundle bundle) {
        // No Preconditions check follows the module call, so a null result from provideScreens is
        // returned as is.
        return commerceContainerMviModule.provideScreens(bundle);
    }

    @Override
    public CommerceContainer get() {
        return provideScreens(this.module, this.argumentsProvider.get());
    }
}
