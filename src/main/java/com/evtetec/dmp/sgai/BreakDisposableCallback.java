/*
 * Binds an insertion point, an interstitial manager, a break session and a break. When invoked
 * with a Disposable, it forwards all five to InterstitialManager.markBreakResolving and returns
 * that call's result. Being a Kotlin Function1, it can be handed to code that expects a
 * one-argument lambda.
 */
package com.evtetec.dmp.sgai;

import com.evtetec.dmp.sgai.amp.BreakSession;
import com.evtetec.dmp.sgai.amp.data.Break;
import com.evtetec.dmp.sgai.model.InternalInsertionPoint;

import io.reactivex.disposables.Disposable;

import kotlin.jvm.functions.Function1;

public final class BreakDisposableCallback implements Function1 {

    public final Break breakInfo;
    public final InterstitialManager manager;
    public final InternalInsertionPoint insertionPoint;
    public final BreakSession session;

    public BreakDisposableCallback(InternalInsertionPoint internalInsertionPoint, InterstitialManager interstitialManager, BreakSession breakSession, Break breakValue) {
        manager = interstitialManager;
        insertionPoint = internalInsertionPoint;
        session = breakSession;
        breakInfo = breakValue;
    }

    @Override
    public final Object invoke(Object obj) {
        InterstitialManager interstitialManager = manager;
        Break breakValue = breakInfo;
        // Any non-Disposable argument raises ClassCastException here, before the manager is
        // reached. A null argument passes the cast unchanged.
        Disposable disposable = (Disposable) obj;
        return InterstitialManager.markBreakResolving(interstitialManager, insertionPoint, session, breakValue, disposable);
    }
}
