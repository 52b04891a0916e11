/*
 * A Kotlin one-argument function that runs one of two calls on its captured object. Case 0 sends a
 * Throwable and a captured Function2 to ErrorViewModule.handleViewException. Any other caseId
 * sends a String and a captured BehaviorSubject to ProfileUpdateProviderDs.emitToSubject.
 */
package com.evtetec.brand.errorview.injection;

import com.evtetec.marketingprivacy.profile.ProfileUpdateProviderDs;

import io.reactivex.subjects.BehaviorSubject;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

// Shared function body; caseId selects which call is made with the captured object.
public final class ErrorViewSwitchFunction implements Function1 {
    public final int caseId;
    /**
     * It must be a Function2 for case 0 and a BehaviorSubject otherwise, or invoke throws
     * ClassCastException.
     */
    public final Object captured;

    public ErrorViewSwitchFunction(Object obj, int i) {
        this.caseId = i;
        this.captured = obj;
    }

    @Override
    public final Object invoke(Object obj) {
        int i = this.caseId;
        if (i == 0) {
            return ErrorViewModule.handleViewException((Function2) this.captured, (Throwable) obj);
        }
        // Reached for any caseId except 0, and obj must be a String.
        return ProfileUpdateProviderDs.emitToSubject((BehaviorSubject) this.captured, (String) obj);
    }
}
