/*
 * Composable content wrapper that either takes the composer's skip path or invokes the held
 * content with the same composer.
 */
package com.solrotix.debugsettings.view;

import androidx.compose.runtime.o;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class DebugSettingsContentLambda implements Function2 {
    public final Function2 content;

    public DebugSettingsContentLambda(Function2 content) {
        this.content = content;
    }

    @Override
    public Object invoke(Object composer, Object changedFlags) {
        o composerImpl = (o) composer;
        // Skip when nothing changed and the composer allows skipping
        if ((((Integer) changedFlags).intValue() & 3) == 2 && composerImpl.j()) {
            // For example, flags of 2 or 6 both give 2 after masking with 3, so only these values
            // can reach this branch, and only when j() is true; flags of 0, 1 or 3 always call the
            // content.
            composerImpl.G();
        } else {
            // The content receives 0 rather than the incoming flags, so no changed bits from this
            // caller are passed down.
            content.invoke(composerImpl, 0);
        }
        return Unit.a;
    }
}
