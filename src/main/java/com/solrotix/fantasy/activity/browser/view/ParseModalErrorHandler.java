/*
 * Error callback that logs any Throwable raised while handling parseOpenModalUrl at warn level and
 * returns Unit, so the error is recorded and not rethrown.
 */
package com.solrotix.fantasy.activity.browser.view;

import com.evtetec.cuento.webapp.auth.disney.AuthDisneyLogs;
import com.evtetec.log.DevLog;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ParseModalErrorHandler implements Function1 {
    @Override
    public final Object invoke(Object obj) {
        Throwable th = (Throwable) obj;
        AuthDisneyLogs.logError(th, "Error handling parseOpenModalUrl: ", DevLog.INSTANCE.getWarn());
        return Unit.INSTANCE;
    }
}
