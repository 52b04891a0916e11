/*
 * Composable content that passes the captured StringHelper and back callback to
 * DebugSettingsTopAppBar.showTopAppBar, unless the skip path is taken.
 */
package com.solrotix.debugsettings.view.ui;

import com.evtetec.helper.app.StringHelper;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class StringHelperContentLambda implements Function2 {
    public final StringHelper stringHelper;
    public final Function0 onBack;

    public StringHelperContentLambda(StringHelper stringHelper, Function0 onBack) {
        this.stringHelper = stringHelper;
        this.onBack = onBack;
    }

    @Override
    public Object invoke(Object composer, Object changedFlags) {
        androidx.compose.runtime.o composerImpl = (androidx.compose.runtime.o) composer;
        // For example, flags of 2 give 2 & 3 = 2, so when j() is also true only G() runs and the
        // app bar code is not called.
        if ((((Integer) changedFlags).intValue() & 3) == 2 && composerImpl.j()) {
            composerImpl.G();
        } else {
            // Unlike the lambdas that only rerun a call, this one computes the outgoing flags
            // fresh, as 48 ORed with StringHelper.$stable, rather than from any incoming value.
            int updatedChangedFlags = 48 | StringHelper.$stable;
            StringHelper stringHelper = this.stringHelper;
            Function0 onBack = this.onBack;
            DebugSettingsTopAppBar.showTopAppBar(stringHelper, onBack, composerImpl, updatedChangedFlags);
        }
        return Unit.a;
    }
}
