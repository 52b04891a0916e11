/*
 * Calls DebugSettingsScreen.showScreen again with the captured StringHelper, event subject, item
 * set, repository, back callback and flags whenever it is invoked with a composer.
 */
package com.solrotix.debugsettings.view.ui;

import androidx.compose.runtime.e3;

import com.evtetec.helper.app.StringHelper;
import com.solrotix.debugsettings.injection.DebugSettingsRepository;

import java.util.Set;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class SettingsListLambda implements Function2 {
    public final StringHelper stringHelper;
    public final io.reactivex.subjects.PublishSubject events;
    public final Set items;
    public final DebugSettingsRepository injection;
    public final Function0 onBack;
    public final int changedFlags;

    public SettingsListLambda(StringHelper stringHelper, io.reactivex.subjects.PublishSubject events, Set items, DebugSettingsRepository injection, Function0 onBack, int changedFlags) {
        this.stringHelper = stringHelper;
        this.events = events;
        this.items = items;
        this.injection = injection;
        this.onBack = onBack;
        this.changedFlags = changedFlags;
    }

    @Override
    public Object invoke(Object composer, Object changedFlags) {
        androidx.compose.runtime.o composerImpl = (androidx.compose.runtime.o) composer;
        // Only the captured flags are used, with the lowest bit forced on before e3.e; for
        // example, 0 becomes 1.
        int updatedChangedFlags = e3.e(this.changedFlags | 1);
        // The item set is passed as the same Set reference, so any change the caller makes to that
        // set afterwards is seen when this runs.
        DebugSettingsScreen.showScreen(stringHelper, events, items, injection, onBack, composerImpl, updatedChangedFlags);
        return Unit.a;
    }
}
