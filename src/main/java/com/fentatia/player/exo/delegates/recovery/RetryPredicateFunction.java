/*
 * Serves as both an RxJava Predicate and an RxJava Function around one wrapped Kotlin function:
 * test always goes to the retry delegate's playing-tick check, while apply picks one of two
 * mapping helpers by caseIndex.
 */
package com.fentatia.player.exo.delegates.recovery;

import com.evtetec.entitlement.dtci.persistence.DispatchFunction;
import com.evtetec.webapp.core.injection.WebAppCoreActivityModule;
import com.solrotix.dss.authorization.AuthorizationCallback;
import com.solrotix.fantasy.application.FantasyApplicationViewModel;

import io.reactivex.functions.Function;
import io.reactivex.functions.Predicate;

import kotlin.jvm.functions.Function1;

/** Runs one of several predicate or mapping bodies, chosen by {@code caseIndex}. */
public final class RetryPredicateFunction implements Predicate, Function {

    public final int caseIndex;

    public final Function1 function;

    public RetryPredicateFunction(Function1 function, int caseIndex) {
        this.caseIndex = caseIndex;
        this.function = function;
    }

    @Override
    public final Object apply(Object obj) {
        // Only index 1 takes the intent branch; 0 and every other value fall through to the
        // foreground mapping branch.
        switch (this.caseIndex) {
            case 1:
                return WebAppCoreActivityModule.invokeIntentFunction((DispatchFunction) this.function, obj);
            default:
                return FantasyApplicationViewModel.mapForegroundMaybe((AuthorizationCallback) this.function, obj);
        }
    }

    @Override
    public final boolean test(Object obj) {
        // test ignores caseIndex, so whenever this object is used as a predicate, the wrapped
        // function must have the type cast to here.
        return RetryDelegate.testPlayingTick((androidx.compose.foundation.text.contextmenu.internal.e) this.function, obj);
    }
}
