/*
 * Treats every argument as a Throwable and passes it to one of three static error handlers; there
 * is no stored target, and because caseIndex is final, a given instance always routes the same
 * way.
 */
package com.fentatia.player.exo.delegates.recovery;

import com.evtetec.commerce.container.DecisionEventMapper;
import com.solrotix.fantasy.application.FantasyApplicationViewModel;

import kotlin.jvm.functions.Function1;

/** Runs one of several error handlers, chosen by {@code caseIndex}. */
public final class RetryErrorFunction implements Function1 {

    public final int caseIndex;

    public RetryErrorFunction(int caseIndex) {
        this.caseIndex = caseIndex;
    }

    @Override
    public final Object invoke(Object obj) {
        int caseIndex = this.caseIndex;
        // The cast happens before the switch, so a non-Throwable argument fails in every case, not
        // only in the ones that use it.
        Throwable error = (Throwable) obj;
        switch (caseIndex) {
            case 0:
                return RetryDelegate.isGeneralRetryError(error);
            case 1:
                return DecisionEventMapper.logAccountHoldError(error);
            default:
                return FantasyApplicationViewModel.handleMainActivityTimeout(error);
        }
    }
}
