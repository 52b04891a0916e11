/*
 * Calls DebugSettingsTopAppBar.showTopAppBar again with the captured StringHelper, back callback
 * and flags whenever it is invoked with a composer.
 */
package com.solrotix.debugsettings.view.ui;

import androidx.compose.runtime.e3;

import com.evtetec.helper.app.StringHelper;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class StringHelperLambda implements Function2 {
    public final StringHelper stringHelper;
    public final Function0 onBack;
    public final int changedFlags;

    public StringHelperLambda(StringHelper stringHelper, Function0 onBack, int changedFlags) {
        this.stringHelper = stringHelper;
        this.onBack = onBack;
        this.changedFlags = changedFlags;
    }

    @Override
    public Object invoke(Object composer, Object changedFlags) {
        androidx.compose.runtime.o composerImpl = (androidx.compose.runtime.o) composer;
        // The flags argument of invoke is not read; the captured flags, with bit 0 set, go through
        // e3.e, so 12 becomes 13.
        int updatedChangedFlags = e3.e(this.changedFlags | 1);

        StringHelper stringHelper = this.stringHelper;
        Function0 onBack = this.onBack;

        // The back callback is passed on unchanged, so the app bar calls the same Function0 that
        // the caller captured.
        DebugSettingsTopAppBar.showTopAppBar(stringHelper, onBack, composerImpl, updatedChangedFlags);

        return Unit.a;
    }
}
