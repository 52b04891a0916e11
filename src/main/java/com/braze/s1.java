/*
 * Defers one of two actions, fixed by which constructor ran: the Activity/Braze constructor sets
 * index 0 and forwards both values to Braze.m0, while the factory/list constructor sets index 1
 * and builds a main dispatcher from the list. Index 1 returns that dispatcher unless its M0() is a
 * kotlinx.coroutines.internal.s instance, in which case invoke() always ends in
 * IllegalStateException.
 */
package com.braze;

import android.app.Activity;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.test.internal.TestMainDispatcherFactory;
import kotlinx.coroutines.u1;

public final class s1 implements Function0 {
    public final int caseIndex;
    public final Object firstArgument;
    public final Object secondArgument;

    public s1(Activity activity, Braze braze) {
        this.caseIndex = 0;
        this.firstArgument = activity;
        this.secondArgument = braze;
    }

    public final Object invoke() {
        switch (this.caseIndex) {
            case 0:
                return Braze.m0((Activity) this.firstArgument, (Braze) this.secondArgument);
            default:
                kotlinx.coroutines.internal.q factory = (kotlinx.coroutines.internal.q) this.firstArgument;
                ArrayList arrayList = (ArrayList) this.secondArgument;
                u1 dispatcher;
                try {
                    // Any failure while the factory builds the dispatcher is rethrown as
                    // IllegalStateException, with the original throwable kept as its cause.
                    dispatcher = factory.a(arrayList);
                } catch (Throwable e) {
                    throw new IllegalStateException("Dispatchers.Main was accessed when the platform dispatcher was absent and the test dispatcher was unset. Please make sure that Dispatchers.setMain() is called before accessing Dispatchers.Main and that Dispatchers.Main is not accessed after Dispatchers.resetMain().", e);
                }
                if (!(dispatcher.M0() instanceof kotlinx.coroutines.internal.s)) {
                    return dispatcher;
                }
                // The placeholder dispatcher is probed once so its own failure becomes the cause.
                Object result;
                try {
                    // Whether I0 throws or returns normally, the exception below is still thrown;
                    // a throw is caught here instead of propagating, stored in result, and the
                    // cause is then derived from result through kotlin.p.a.
                    dispatcher.I0(dispatcher, new kotlinx.coroutines.test.internal.d());
                    result = Unit.a;
                } catch (Throwable e) {
                    result = kotlin.q.a(e);
                }
                Throwable cause = kotlin.p.a(result);
                throw new IllegalStateException("Dispatchers.Main was accessed when the platform dispatcher was absent and the test dispatcher was unset. Please make sure that Dispatchers.setMain() is called before accessing Dispatchers.Main and that Dispatchers.Main is not accessed after Dispatchers.resetMain().", cause);
        }
    }

    /**
     * Sets index 1; the factory and the list are kept for the default branch of invoke().
     */
    public s1(kotlinx.coroutines.internal.q factory, ArrayList arrayList, TestMainDispatcherFactory testMainDispatcherFactory) {
        this.caseIndex = 1;
        this.firstArgument = factory;
        this.secondArgument = arrayList;
    }
}
