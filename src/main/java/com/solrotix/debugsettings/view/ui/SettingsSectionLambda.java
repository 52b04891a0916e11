/*
 * Calls DebugSettingsScreen.showOptions again with the captured l1 value, event subject, item set,
 * repository and flags whenever it is invoked with a composer.
 */
package com.solrotix.debugsettings.view.ui;

import androidx.compose.foundation.layout.l1;
import androidx.compose.runtime.e3;

import com.solrotix.debugsettings.injection.DebugSettingsRepository;

import java.util.Set;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SettingsSectionLambda implements Function2 {
    public final l1 modifier;
    public final io.reactivex.subjects.PublishSubject events;
    public final Set items;
    public final DebugSettingsRepository injection;
    public final int changedFlags;

    public SettingsSectionLambda(l1 modifier, io.reactivex.subjects.PublishSubject events, Set items, DebugSettingsRepository injection, int changedFlags) {
        this.modifier = modifier;
        this.events = events;
        this.items = items;
        this.injection = injection;
        this.changedFlags = changedFlags;
    }

    @Override
    public Object invoke(Object composer, Object changedFlags) {
        androidx.compose.runtime.o composerImpl = (androidx.compose.runtime.o) composer;
        // The flags object given to invoke is discarded, and the captured int is ORed with 1
        // before e3.e, so 2 becomes 3.
        final int updatedChangedFlags = e3.e(this.changedFlags | 1);

        // The first argument is the captured l1 value, passed unchanged; the Set is the same
        // reference the caller gave, not a copy.
        DebugSettingsScreen.showOptions(modifier, events, items, injection, composerImpl, updatedChangedFlags);
        return Unit.a;
    }
}
