/*
 * Calls DebugSettingsButton.showDebugSettingsButton again with the captured Button item, event
 * subject and flags whenever it is invoked with a composer.
 */
package com.solrotix.debugsettings.view.ui;

import androidx.compose.runtime.e3;

import com.solrotix.debugsettings.models.DebugSettingsItem;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ScreenContentLambda implements Function2 {
    public final DebugSettingsItem.Button settings;
    public final io.reactivex.subjects.PublishSubject events;
    public final int changedFlags;

    public ScreenContentLambda(DebugSettingsItem.Button settings, io.reactivex.subjects.PublishSubject events, int changedFlags) {
        this.settings = settings;
        this.events = events;
        this.changedFlags = changedFlags;
    }

    @Override
    public Object invoke(Object composer, Object changedFlags) {
        androidx.compose.runtime.o composerImpl = (androidx.compose.runtime.o) composer;
        // The flags object given to invoke is not used; the captured int has bit 0 set before
        // e3.e, so 6 becomes 7.
        int updatedChangedFlags = e3.e(this.changedFlags | 1);
        DebugSettingsItem.Button settings = this.settings;
        io.reactivex.subjects.PublishSubject events = this.events;

        // The same settings object and subject captured at construction are passed on, so a press
        // reaches the subject that the caller supplied.
        DebugSettingsButton.showDebugSettingsButton(settings, events, composerImpl, updatedChangedFlags);

        return Unit.a;
    }
}
