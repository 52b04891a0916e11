/*
 * Calls DebugSettingsToggleRow.renderToggleRow again with the captured ToggleItem2,
 * DebugSettingsRepository, event subject and flags whenever it is invoked with a composer.
 */
package com.solrotix.debugsettings.view.ui;

import androidx.compose.runtime.e3;

import com.solrotix.debugsettings.injection.DebugSettingsRepository;
import com.solrotix.debugsettings.models.DebugSettingsItem;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class DebugSettingsScreenLambda implements Function2 {
    public final DebugSettingsItem.ToggleItem2 model;
    public final DebugSettingsRepository injection;
    public final io.reactivex.subjects.PublishSubject events;
    public final int changedFlags;

    public DebugSettingsScreenLambda(DebugSettingsItem.ToggleItem2 model, DebugSettingsRepository injection, io.reactivex.subjects.PublishSubject events, int changedFlags) {
        this.model = model;
        this.injection = injection;
        this.events = events;
        this.changedFlags = changedFlags;
    }

    @Override
    public Object invoke(Object composer, Object changedFlags) {
        androidx.compose.runtime.o composerImpl = (androidx.compose.runtime.o) composer;
        // The flags passed to invoke are discarded. Only the captured flags, with bit 0 forced on,
        // reach e3.e; for example, 8 becomes 9.
        int updatedChangedFlags = e3.e(this.changedFlags | 1);

        DebugSettingsItem.ToggleItem2 model = this.model;
        DebugSettingsRepository injection = this.injection;
        io.reactivex.subjects.PublishSubject events = this.events;

        // The model, the repository and the subject are the exact objects captured at
        // construction, so events from the row go to that same PublishSubject.
        DebugSettingsToggleRow.renderToggleRow(model, injection, events, composerImpl, updatedChangedFlags);

        return Unit.a;
    }
}
