/*
 * Binds an insertion point, an interstitial session and an interstitial. When invoked with a
 * Disposable, it forwards all four to InterstitialManager.markInterstitialResolving. Unlike the
 * break variant, it captures no InterstitialManager instance, because the static method it calls
 * takes none.
 */
package com.evtetec.dmp.sgai;

import com.evtetec.dmp.sgai.amp.Interstitial;
import com.evtetec.dmp.sgai.amp.InterstitialSession;
import com.evtetec.dmp.sgai.model.InternalInsertionPoint;

import io.reactivex.disposables.Disposable;

import kotlin.jvm.functions.Function1;

public final class InsertionSessionCallback implements Function1 {

    public final Interstitial interstitial;
    public final InternalInsertionPoint insertionPoint;
    public final InterstitialSession session;

    public InsertionSessionCallback(InternalInsertionPoint internalInsertionPoint, InterstitialSession interstitialSession, Interstitial interstitialValue) {
        insertionPoint = internalInsertionPoint;
        session = interstitialSession;
        interstitial = interstitialValue;
    }

    @Override
    public final Object invoke(Object obj) {
        Interstitial interstitial = this.interstitial;
        // A null argument passes this cast and reaches the manager call unchanged.
        Disposable disposable = (Disposable) obj;
        return InterstitialManager.markInterstitialResolving(insertionPoint, session, interstitial, disposable);
    }
}
