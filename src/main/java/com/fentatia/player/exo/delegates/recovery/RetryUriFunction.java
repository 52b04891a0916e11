/*
 * Forwards a Kotlin function call to one of two static helpers with the stored target: index 0
 * sends a Uri to the retry delegate's new-media reset, and any other index sends a Throwable to
 * the view model's session-summary error handler.
 */
package com.fentatia.player.exo.delegates.recovery;

import android.net.Uri;

import com.solrotix.fantasy.application.FantasyApplicationViewModel;

import kotlin.jvm.functions.Function1;

/** Runs one of several lambda bodies, chosen by {@code caseIndex}. */
public final class RetryUriFunction implements Function1 {

    public final int caseIndex;

    public final Object target;

    public RetryUriFunction(Object target, int caseIndex) {
        this.caseIndex = caseIndex;
        this.target = target;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.caseIndex) {
            case 0:
                return RetryDelegate.onNewMediaReset((RetryDelegate) this.target, (Uri) obj);
            default:
                return FantasyApplicationViewModel.handleSessionSummaryError((FantasyApplicationViewModel) this.target, (Throwable) obj);
        }
    }
}
