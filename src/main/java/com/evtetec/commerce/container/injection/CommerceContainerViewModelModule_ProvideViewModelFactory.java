/*
 * Builds the CommerceContainerViewModel through the view-model module. The module receives the
 * activity, an exception handler, a BreadCrumber and three factory providers. get resolves the
 * activity, the handler and the BreadCrumber at once, but it passes the result, view-state and
 * side-effect providers through unresolved, so the module decides when and how often those
 * factories are built. The module's return value is checked to be non-null before it is handed
 * out.
 */
package com.evtetec.commerce.container.injection;

import androidx.fragment.app.FragmentActivity;

import com.evtetec.commerce.container.viewmodel.CommerceContainerResultFactory;
import com.evtetec.commerce.container.viewmodel.CommerceContainerSideEffectFactory;
import com.evtetec.commerce.container.viewmodel.CommerceContainerViewModel;
import com.evtetec.commerce.container.viewmodel.CommerceContainerViewStateFactory;
import com.evtetec.mvi.viewmodel.BreadCrumber;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class CommerceContainerViewModelModule_ProvideViewModelFactory implements Factory<CommerceContainerViewModel> {
    private final Provider<FragmentActivity> activityProvider;
    private final Provider<BreadCrumber> breadCrumberProvider;
    /**
     * A handler taking a String and a Throwable and returning Unit, which is the Kotlin function
     * shape. It is resolved once per get and handed to the module as is.
     */
    private final Provider<Function2<String, Throwable, Unit>> exceptionHandlerProvider;
    private final CommerceContainerViewModelModule module;
    /**
     * This provider and the two below it are never resolved here. They go to the module untouched,
     * so the module, not this class, decides whether to call get on them.
     */
    private final Provider<CommerceContainerResultFactory> resultFactoryProvider;
    private final Provider<CommerceContainerSideEffectFactory> sideEffectFactoryProvider;
    private final Provider<CommerceContainerViewStateFactory> viewStateFactoryProvider;

    /**
     * The constructor stores each parameter one to one. The constructor and create share one
     * argument order: module, activity, result, view state, side effect, handler, BreadCrumber.
     */
    private CommerceContainerViewModelModule_ProvideViewModelFactory(CommerceContainerViewModelModule commerceContainerViewModelModule, Provider<FragmentActivity> activityProvider, Provider<CommerceContainerResultFactory> resultFactoryProvider, Provider<CommerceContainerViewStateFactory> viewStateFactoryProvider, Provider<CommerceContainerSideEffectFactory> sideEffectFactoryProvider, Provider<Function2<String, Throwable, Unit>> exceptionHandlerProvider, Provider<BreadCrumber> breadCrumberProvider) {
        this.module = commerceContainerViewModelModule;
        this.activityProvider = activityProvider;
        this.resultFactoryProvider = resultFactoryProvider;
        this.viewStateFactoryProvider = viewStateFactoryProvider;
        this.sideEffectFactoryProvider = sideEffectFactoryProvider;
        this.exceptionHandlerProvider = exceptionHandlerProvider;
        this.breadCrumberProvider = breadCrumberProvider;
    }

    public static CommerceContainerViewModelModule_ProvideViewModelFactory create(CommerceContainerViewModelModule commerceContainerViewModelModule, Provider<FragmentActivity> activityProvider, Provider<CommerceContainerResultFactory> resultFactoryProvider, Provider<CommerceContainerViewStateFactory> viewStateFactoryProvider, Provider<CommerceContainerSideEffectFactory> sideEffectFactoryProvider, Provider<Function2<String, Throwable, Unit>> exceptionHandlerProvider, Provider<BreadCrumber> breadCrumberProvider) {
        return new CommerceContainerViewModelModule_ProvideViewModelFactory(commerceContainerViewModelModule, activityProvider, resultFactoryProvider, viewStateFactoryProvider, sideEffectFactoryProvider, exceptionHandlerProvider, breadCrumberProvider);
    }

    /**
     * The three factory parameters are typed as javax.inject.Provider. The fields, declared as
     * dagger.internal.Provider, are passed straight in, which compiles only because the Dagger
     * type can stand where javax.inject.Provider is expected.
     */
    public static CommerceContainerViewModel provideViewModel(CommerceContainerViewModelModule commerceContainerViewModelModule, FragmentActivity activity, javax.inject.Provider<CommerceContainerResultFactory> resultFactoryProvider, javax.inject.Provider<CommerceContainerViewStateFactory> viewStateFactoryProvider, javax.inject.Provider<CommerceContainerSideEffectFactory> sideEffectFactoryProvider, Function2<String, Throwable, Unit> function2, BreadCrumber breadCrumber) {
        CommerceContainerViewModel provideViewModel = commerceContainerViewModelModule.provideViewModel(activity, resultFactoryProvider, viewStateFactoryProvider, sideEffectFactoryProvider, function2, breadCrumber);
        // Preconditions.checkNotNullFromProvides receives the built view model before it is
        // returned.
        Preconditions.checkNotNullFromProvides(provideViewModel);
        return provideViewModel;
    }

    @Override
    public CommerceContainerViewModel get() {
        // get calls activityProvider, exceptionHandlerProvider and breadCrumberProvider once each.
        // It calls none of the three factory providers itself.
        return provideViewModel(this.module, this.activityProvider.get(), this.resultFactoryProvider, this.viewStateFactoryProvider, this.sideEffectFactoryProvider, this.exceptionHandlerProvider.get(), this.breadCrumberProvider.get());
    }
}
