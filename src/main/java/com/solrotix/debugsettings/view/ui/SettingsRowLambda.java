/*
 * Calls DebugSettingsDropdownSection.renderDropdownSection again with the captured DropdownConfirm
 * item, event subject and flags whenever it is invoked with a composer.
 */
package com.solrotix.debugsettings.view.ui;

import androidx.compose.runtime.e3;

import com.solrotix.debugsettings.models.DebugSettingsItem;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SettingsRowLambda implements Function2 {
    public final DebugSettingsItem.DropdownConfirm model;
    public final io.reactivex.subjects.PublishSubject events;
    public final int changedFlags;

    public SettingsRowLambda(DebugSettingsItem.DropdownConfirm model, io.reactivex.subjects.PublishSubject events, int changedFlags) {
        this.model = model;
        this.events = events;
        this.changedFlags = changedFlags;
    }

    @Override
    public Object invoke(Object composer, Object changedFlags) {
        androidx.compose.runtime.o composerImpl = (androidx.compose.runtime.o) composer;
        // The incoming flags are ignored, and the captured ones have bit 0 set before e3.e; for
        // example, 10 becomes 11.
        final int updatedChangedFlags = e3.e(this.changedFlags | 1);
        DebugSettingsDropdownSection.renderDropdownSection(model, events, composerImpl, updatedChangedFlags);
        return Unit.a;
    }
}
