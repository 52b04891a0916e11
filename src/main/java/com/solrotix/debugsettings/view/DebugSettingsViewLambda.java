/*
 * Calls DebugSettingsView.View again with the captured screen, state and flags whenever it is
 * invoked with a composer.
 */
package com.solrotix.debugsettings.view;

import androidx.compose.runtime.e3;
import androidx.compose.runtime.o;

import com.solrotix.debugsettings.viewmodel.DebugSettingsViewState;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class DebugSettingsViewLambda implements Function2 {
    public final DebugSettingsView screen;
    public final DebugSettingsViewState state;
    public final int changedFlags;

    public DebugSettingsViewLambda(DebugSettingsView screen, DebugSettingsViewState state, int changedFlags) {
        this.screen = screen;
        this.state = state;
        this.changedFlags = changedFlags;
    }

    @Override
    public Object invoke(Object composer, Object changedFlags) {
        o composerImpl = (o) composer;
        // The flags argument of invoke is ignored. The captured flags have their lowest bit set
        // before e3.e, so 4 becomes 5, and 5 stays 5.
        int updatedChangedFlags = e3.e(this.changedFlags | 1);
        DebugSettingsView screen = this.screen;
        DebugSettingsViewState state = this.state;
        screen.View(state, composerImpl, updatedChangedFlags);
        return Unit.a;
    }
}
