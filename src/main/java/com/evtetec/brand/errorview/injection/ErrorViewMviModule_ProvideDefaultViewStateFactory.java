/*
 * Builds the initial ErrorViewState from five injected values: an error description String, an
 * ErrorName for the initialization error, an error code String, a Play Services result code as a
 * boxed Integer, and the ErrorFragmentConfiguration. Each value comes from its own provider, is
 * resolved only when get() runs, and is passed to ErrorViewMviModule.provideDefaultViewState in
 * that order. The result has the type that the view and view model factories in this package take
 * as their default view state.
 */
package com.evtetec.brand.errorview.injection;

import com.evtetec.brand.errorview.ErrorFragmentConfiguration;
import com.evtetec.brand.errorview.ErrorName;
import com.evtetec.brand.errorview.viewmodel.ErrorViewState;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class ErrorViewMviModule_ProvideDefaultViewStateFactory implements Factory<ErrorViewState> {

    private final ErrorViewMviModule module;

    /**
     * Two String providers, this one and errorCodeProvider, can be told apart only by position.
     * Swapping them in create() would still compile but would pass the description as the code.
     */
    private final Provider<String>                  errorDescriptionProvider;

    private final Provider<ErrorName>               initializationErrorProvider;

    private final Provider<String>                 errorCodeProvider;

    /**
     * The value stays a boxed Integer and is passed on unchanged, so a null from this provider
     * reaches the module without being unboxed here.
     */
    private final Provider<Integer>                 playServicesResultProvider;

    private final Provider<ErrorFragmentConfiguration> errorFragmentConfigurationProvider;

    private ErrorViewMviModule_ProvideDefaultViewStateFactory(ErrorViewMviModule module,
            Provider<String> errorDescriptionProvider,
            Provider<ErrorName> initializationErrorProvider,
            Provider<String> errorCodeProvider,
            Provider<Integer> playServicesResultProvider,
            Provider<ErrorFragmentConfiguration> errorFragmentConfigurationProvider) {
        this.module = module;
        this.errorDescriptionProvider = errorDescriptionProvider;
        this.initializationErrorProvider = initializationErrorProvider;
        this.errorCodeProvider = errorCodeProvider;
        this.playServicesResultProvider = playServicesResultProvider;
        this.errorFragmentConfigurationProvider = errorFragmentConfigurationProvider;
    }

    /**
     * This is the only public way to build the factory. The parameter order is the same as the
     * constructor's, and the two String providers are the first and third after the module.
     */
    public static ErrorViewMviModule_ProvideDefaultViewStateFactory create(ErrorViewMviModule module,
                                                                           Provider<String> errorDescriptionProvider,
                                                                           Provider<ErrorName> initializationErrorProvider,
                                                                           Provider<String> errorCodeProvider,
                                                                           Provider<Integer> playServicesResultProvider,
                                                                           Provider<ErrorFragmentConfiguration> errorFragmentConfigurationProvider) {
        return new ErrorViewMviModule_ProvideDefaultViewStateFactory(module,
                errorDescriptionProvider, initializationErrorProvider, errorCodeProvider,
                playServicesResultProvider, errorFragmentConfigurationProvider);
    }

    /**
     * This is the static route for callers that already hold all five values. The module alone
     * decides how they become the state.
     */
    public static ErrorViewState provideDefaultViewState(ErrorViewMviModule instance,
                                                         String errorDescription,
                                                         ErrorName initializationError,
                                                         String errorCode,
                                                         Integer playServicesResultCode,
                                                         ErrorFragmentConfiguration errorFragmentConfiguration) {
        ErrorViewState viewState = instance.provideDefaultViewState(errorDescription,
                initializationError, errorCode, playServicesResultCode,
                errorFragmentConfiguration);
        // The built state passes through Preconditions.checkNotNullFromProvides before it is
        // returned.
        Preconditions.checkNotNullFromProvides(viewState);
        return viewState;
    }

    @Override
    public ErrorViewState get() {
        // Providers are read in parameter order. If one throws, the later ones are not asked and
        // no state is built, and each successful call asks the module for a state again.
        return provideDefaultViewState(module, errorDescriptionProvider.get(),
                initializationErrorProvider.get(), errorCodeProvider.get(),
                playServicesResultProvider.get(), errorFragmentConfigurationProvider.get());
    }
}
