/*
 * Acts as both an RxJava Predicate and an RxJava Function over one captured Function1. test
 * ignores the case id and always calls the tail-edge predicate, while apply uses the id to choose
 * between an identity-info mapper and a playhead-recorder mapper.
 */
package com.fentatia.player.delegates;

import com.evtetec.mydisney.repository.OnboardingIdentityProvider;
import com.jalnovo.sdk.media.storage.DefaultPlayheadRecorder;
import com.jalnovo.sdk.media.storage.PlayheadRecorderFunction;

import io.reactivex.functions.Function;
import io.reactivex.functions.Predicate;

import kotlin.jvm.functions.Function1;

public final class FilterMapFunction implements Predicate, Function {
    public final int caseId;
    public final Function1 captured;

    public FilterMapFunction(Function1 function1, int i) {
        this.caseId = i;
        this.captured = function1;
    }

    @Override // io.reactivex.functions.Function
    public Object apply(Object t) {
        // Case 1 is tested first; id 0 and every other value, negatives included, fall through to
        // the playhead mapper.
        switch (this.caseId) {
            case 1:
                return OnboardingIdentityProvider.mapIdentityInfo((androidx.compose.foundation.text.selection.w1) this.captured, t);
            default:
                return DefaultPlayheadRecorder.applyMapper((PlayheadRecorderFunction) this.captured, t);
        }
    }

    @Override // io.reactivex.functions.Predicate
    public boolean test(Object t) {
        // The id plays no part here, so the captured function must cast to w1 whenever this
        // instance is used as a Predicate.
        return NearLiveWindowTailEdgeDelegate.testPredicate((androidx.compose.foundation.text.selection.w1) this.captured, t);
    }
}
