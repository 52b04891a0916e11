package com.solrotix.debugsettings.injection;

import com.evtetec.marketingprivacy.profile.ProfileErrorDispatcher;
import com.evtetec.mvi.viewmodel.BreadCrumber;
import com.solrotix.debugsettings.viewmodel.DebugSettingsResultFactory;
import com.solrotix.debugsettings.viewmodel.DebugSettingsSideEffectFactory;
import com.solrotix.debugsettings.viewmodel.DebugSettingsViewModel;
import com.solrotix.debugsettings.viewmodel.DebugSettingsViewState;
import com.solrotix.debugsettings.viewmodel.DebugSettingsViewStateFactory;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * Builds a DebugSettingsViewModel that always starts from the shared DebugSettingsViewState
 * instance.
 */
public final class DebugSettingsViewModelProvider implements Function0 {
    public final DebugSettingsResultFactory settingsViewModel;
    public final DebugSettingsViewStateFactory settingsState;
    public final DebugSettingsSideEffectFactory settingsRepository;
    public final BreadCrumber breadCrumber;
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
        // Wraps the injected state function; the second argument 3 is passed through unchanged and
        // is kept as is.
        ProfileErrorDispatcher function = new ProfileErrorDispatcher(function2, 3);
        DebugSettingsViewState initialState = DebugSettingsViewState.instance;
        DebugSettingsResultFactory vm = settingsViewModel;
        DebugSettingsViewStateFactory stateFactory = this.settingsState;
        DebugSettingsSideEffectFactory repository = settingsRepository;
        BreadCrumber crumber = breadCrumber;
        // Argument order follows the view model's constructor; the side-effect factory goes in the
        // repository slot.
        return new DebugSettingsViewModel(vm, stateFactory, initialState, repository, function, crumber);
    }
}
