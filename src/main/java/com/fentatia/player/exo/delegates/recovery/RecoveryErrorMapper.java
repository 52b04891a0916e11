/*
 * Maps a Kotlin function argument through one of two static calls on the stored target: index 0
 * treats it as a Throwable for the retry delegate, and any other index treats it as a Boolean for
 * the decision mapper.
 */
package com.fentatia.player.exo.delegates.recovery;

import com.evtetec.commerce.container.DecisionEventMapper;

import kotlin.jvm.functions.Function1;

/** Runs one of several lambda bodies, chosen by {@code caseIndex}. */
public final class RecoveryErrorMapper implements Function1 {

    public final int caseIndex;

    public final Object target;

    public RecoveryErrorMapper(Object target, int caseIndex) {
        this.caseIndex = caseIndex;
        this.target = target;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.caseIndex) {
            case 0:
                return RetryDelegate.handleRetryableError((RetryDelegate) this.target, (Throwable) obj);
            default:
                return DecisionEventMapper.updateIntroOffer((DecisionEventMapper) this.target, (Boolean) obj);
        }
    }
}
