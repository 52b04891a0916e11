/*
 * Maps an input to a handler's result, choosing the handler by a case index fixed at construction.
 * Both the source object and the input are cast per branch, so each mapper must be built with the
 * source type its index expects and fed the matching input type.
 */
package com.fentatia.player.conviva;

import android.net.Uri;

import com.fentatia.player.delegates.QoEDelegate;
import com.evtetec.paywall.accounthold.injection.AccountHoldViewModelModule;
import com.evtetec.webapp.core.WebAppGateway;

import java.util.List;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ConvivaResultMapper implements Function1 {
    public final int caseIndex;
    public final Object source;
    public ConvivaResultMapper(Object obj, int i) {
        this.caseIndex = i;
        this.source = obj;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object p0) {
        switch (this.caseIndex) {
            case 0:
                return ConvivaBindings.handleBooleanChange((ConvivaBindings) this.source, (Boolean) p0);
            case 1:
                return QoEDelegate.onUriChanged((QoEDelegate) this.source, (Uri) p0);
            case 2:
                return AccountHoldViewModelModule.handleError((Function2) this.source, (Throwable) p0);
            case 3:
            // Index 3 shares the default branch, so any index outside 0 to 2 calls WebAppGateway.
            default:
                return WebAppGateway.onListResult((WebAppGateway) this.source, (List) p0);
        }
    }
}
