/*
 * Packs the arguments for one of two view models into a no-argument Kotlin function, and builds
 * that view model anew each time invoke() runs. The constructor only stores its seven arguments.
 * invoke() reads kind to choose a target and casts the Object-typed fields to the types that
 * target needs. Kind 0 goes to OnboardingViewModelModule.createOnboardingViewModel, which takes
 * providers; every other kind builds an ImageSelectorViewModel directly from concrete factories.
 */
package com.evtetec.mydisney.injection;

import com.evtetec.mvi.MviViewState;
import com.evtetec.mvi.viewmodel.BreadCrumber;
import com.evtetec.mydisney.viewmodel.OnboardingViewState;
import com.solrotix.image.selector.viewmodel.ImageSelectorResultFactory;
import com.solrotix.image.selector.viewmodel.ImageSelectorSideEffectFactory;
import com.solrotix.image.selector.viewmodel.ImageSelectorViewModel;
import com.solrotix.image.selector.viewmodel.ImageSelectorViewState;
import com.solrotix.image.selector.viewmodel.ImageSelectorViewStateFactory;

import javax.inject.Provider;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class DispatchingFunction0 implements Function0 {
    public final BreadCrumber breadCrumber;
    public final Function2 function;
    public final int kind;
    public final MviViewState viewState;
    /**
     * Typed Object so it can hold a Provider for kind 0 or a concrete image selector factory for
     * any other kind. If the stored object does not match kind, the cast in invoke() throws
     * ClassCastException.
     */
    public final Object resultFactory;
    public final Object viewStateFactory;
    public final Object sideEffectFactory;

    public DispatchingFunction0(Object resultFactory, Object viewStateFactory, Object sideEffectFactory, BreadCrumber breadCrumber, MviViewState viewState, Function2 function, int kind) {
        this.kind = kind;
        this.resultFactory = resultFactory;
        this.viewStateFactory = viewStateFactory;
        this.sideEffectFactory = sideEffectFactory;
        this.breadCrumber = breadCrumber;
        this.viewState = viewState;
        this.function = function;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return OnboardingViewModelModule.createOnboardingViewModel((Provider) this.resultFactory, (Provider) this.viewStateFactory, (Provider) this.sideEffectFactory, this.breadCrumber, (OnboardingViewState) this.viewState, this.function);
            default:
                // The argument order differs from this class's constructor: the view state comes
                // before the side-effect factory, and the error function is wrapped in a
                // ThrowableHandler built with 1 before the BreadCrumber is passed.
                return new ImageSelectorViewModel((ImageSelectorResultFactory) this.resultFactory, (ImageSelectorViewStateFactory) this.viewStateFactory, (ImageSelectorViewState) this.viewState, (ImageSelectorSideEffectFactory) this.sideEffectFactory, new ThrowableHandler(1, this.function), this.breadCrumber);
        }
    }
}
