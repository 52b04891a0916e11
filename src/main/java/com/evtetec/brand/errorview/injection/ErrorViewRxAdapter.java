/*
 * A single Rx callback object that can act as a Function, a Predicate or an o. Which role applies
 * depends on how the instance is passed on, and the captured object must fit that role. In the
 * role of o, a hands the captured o and the emitter to CreateSafeKt.subscribeSafely. As a
 * Predicate it filters through ProfileUpdateProviderDs.filterNewSession. As a Function it uses
 * caseId.
 */
package com.evtetec.brand.errorview.injection;

import com.evtetec.marketingprivacy.profile.DispatchingFunction;
import com.evtetec.marketingprivacy.profile.ProfileUpdateProviderDs;
import com.evtetec.util.rx.CreateSafeKt;
import com.jalnovo.sdk.internal.sockets.AuthChallengeFunction;
import com.jalnovo.sdk.internal.sockets.DefaultSocketClient;

import io.reactivex.functions.Function;
import io.reactivex.functions.Predicate;
import io.reactivex.m;
import io.reactivex.o;

// Shared body for several Rx callbacks; caseId selects the call in apply.
public final class ErrorViewRxAdapter implements Function, Predicate, o {
    public final int caseId;
    public final Object captured;

    public ErrorViewRxAdapter(Object obj, int i) {
        this.caseId = i;
        this.captured = obj;
    }

    @Override
    public void a(m emitter) {
        // Ignores caseId. This only works when captured is an o, or the cast throws
        // ClassCastException.
        CreateSafeKt.subscribeSafely((o) this.captured, emitter);
    }

    @Override
    public final boolean test(Object obj) {
        // Also ignores caseId. The captured object must be a DispatchingFunction, and the boolean
        // result decides if obj passes the filter.
        return ProfileUpdateProviderDs.filterNewSession((DispatchingFunction) this.captured, obj);
    }

    @Override
    public final Object apply(Object obj) {
        int i = this.caseId;
        if (i == 0) {
            // Case 0 expects an ErrorViewLifecycleFunction and passes it with the item to
            // ErrorViewMviModule.mapLifecycleMaybe.
            return ErrorViewMviModule.mapLifecycleMaybe((ErrorViewLifecycleFunction) this.captured, obj);
        }
        // Every other caseId treats captured as an AuthChallengeFunction.
        return DefaultSocketClient.invokeAuthChallenge((AuthChallengeFunction) this.captured, obj);
    }
}
