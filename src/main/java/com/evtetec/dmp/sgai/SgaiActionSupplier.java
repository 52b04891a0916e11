/*
 * Zero-argument supplier chosen by the kind code. Kind 0 describes a captured BreakSession through
 * SGAIPlugin.describeBreakWithoutSessions.
 */
package com.evtetec.dmp.sgai;

import com.evtetec.dmp.sgai.amp.BreakSession;
import com.solrotix.disney.media.player.viewmodel.PlayerIntent;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class SgaiActionSupplier implements Function0 {

    public final int kind;
    public final Object target;

    public SgaiActionSupplier(Object obj, int i) {
        kind = i;
        target = obj;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                BreakSession breakSession = (BreakSession) target;
                return SGAIPlugin.describeBreakWithoutSessions(breakSession);
            // Every other kind treats the target as a Function1 and sends it the PlayPrevious
            // intent. It returns Unit and discards the function's own result.
            default:
                ((Function1) target).invoke(PlayerIntent.PlayPrevious.INSTANCE);
                return Unit.INSTANCE;
        }
    }
}
