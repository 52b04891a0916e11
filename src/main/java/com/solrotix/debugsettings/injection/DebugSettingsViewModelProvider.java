/*
 * Serves as a no-argument Kotlin function that assembles a DebugSettingsViewModel from the
 * injected result, view-state and side-effect factories and a BreadCrumber. Each invoke builds a
 * new view model that starts from the single DebugSettingsViewState.INSTANCE. The injected
 * two-argument function is wrapped in a one-argument error callback, so every Throwable the view
 * model reports reaches that function together with a message naming the view model class.
 */
package com.solrotix.debugsettings.injection;

import com.evtetec.mvi.viewmodel.BreadCrumber;
import com.solrotix.debugsettings.viewmodel.DebugSettingsResultFactory;
import com.solrotix.debugsettings.viewmodel.DebugSettingsSideEffectFactory;
import com.solrotix.debugsettings.viewmodel.DebugSettingsViewModel;
import com.solrotix.debugsettings.viewmodel.DebugSettingsViewState;
import com.solrotix.debugsettings.viewmodel.DebugSettingsViewStateFactory;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class DebugSettingsViewModelProvider implements Function0 {
    public final DebugSettingsResultFactory settingsViewModel;
    public final DebugSettingsViewStateFactory settingsState;
    public final DebugSettingsSideEffectFactory settingsRepository;
    public final BreadCrumber breadCrumber;
    /**
     * A two-argument callback that receives a message string and a Throwable; despite its name, it
     * builds no state here.
     */
    public final Function2 stateFactory;

    public DebugSettingsViewModelProvider(DebugSettingsResultFactory settingsViewModel,
                                         DebugSettingsViewStateFactory settingsState,
                                         DebugSettingsSideEffectFactory settingsRepository,
                                         BreadCrumber breadCrumber,
                                         Function2 stateFactory) {
        this.settingsViewModel = settingsViewModel;
        this.settingsState = settingsState;
        this.settingsRepository = settingsRepository;
        this.breadCrumber = breadCrumber;
        this.stateFactory = stateFactory;
    }

    @Override
    public Object invoke() {
        Function2 function2 = stateFactory;
        // Hands each error to the injected handler under a key naming the view model.
        Function1<Throwable, Unit> function = throwable -> {
            // The message is a fixed prefix joined to the view model class's simple name, computed
            // at the time of each error. The result of function2 is discarded, and the callback
            // always returns Unit.
            function2.invoke("\uD83D\uDD11 A Throwable occurred in " + DebugSettingsViewModel.class.getSimpleName(), throwable);
            return Unit.INSTANCE;
        };
        // Every view model built here starts from this one shared state object, not from a fresh
        // instance.
        DebugSettingsViewState initialState = DebugSettingsViewState.INSTANCE;
        DebugSettingsResultFactory vm = settingsViewModel;
        DebugSettingsViewStateFactory stateFactory = this.settingsState;
        DebugSettingsSideEffectFactory repository = settingsRepository;
        BreadCrumber crumber = breadCrumber;
        // The argument order is fixed: result factory, view-state factory, initial state,
        // side-effect factory, error callback, then crumber. The locals above only rename fields
        // and copy no objects.
        return new DebugSettingsViewModel(vm, stateFactory, initialState, repository, function, crumber);
    }
}
