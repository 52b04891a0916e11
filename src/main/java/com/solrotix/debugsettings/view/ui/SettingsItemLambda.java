/*
 * Calls DebugSettingsDropdownKt.DebugSettingsDropdown again with the captured Dropdown item,
 * DebugSettingsRepository, event subject and flags whenever it is invoked with a composer.
 */
package com.solrotix.debugsettings.view.ui;

import androidx.compose.runtime.e3;

import com.solrotix.debugsettings.injection.DebugSettingsRepository;
import com.solrotix.debugsettings.models.DebugSettingsItem;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SettingsItemLambda implements Function2 {
    public final DebugSettingsItem.Dropdown model;
    public final DebugSettingsRepository injection;
    public final io.reactivex.subjects.PublishSubject events;
    public final int changedFlags;

    public SettingsItemLambda(DebugSettingsItem.Dropdown model, DebugSettingsRepository injection, io.reactivex.subjects.PublishSubject events, int changedFlags) {
        this.model = model;
        this.injection = injection;
        this.events = events;
        this.changedFlags = changedFlags;
    }

    @Override
    public Object invoke(Object composer, Object changedFlags) {
        androidx.compose.runtime.o composerImpl = (androidx.compose.runtime.o) composer;
        // The incoming flags argument is ignored. ORing 1 into the captured flags means an even
        // value such as 4 reaches e3.e as 5, while an odd value is unchanged.
        final int updatedChangedFlags = e3.e(this.changedFlags | 1);
        // The argument order is the model, then the repository, then the subject, followed by the
        // composer and the computed flags; all of them are fixed at construction except the
        // composer.
        DebugSettingsDropdownKt.DebugSettingsDropdown(model, injection, events, composerImpl, updatedChangedFlags);
        return Unit.a;
    }
}
