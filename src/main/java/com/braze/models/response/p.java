/*
 * Parameterless Function0 whose selector picks m.e for 0, the in-app message manager call for 1,
 * and a constant single-value stream for anything else.
 */
package com.braze.models.response;

import com.braze.ui.inappmessage.BrazeInAppMessageManager;

import io.reactivex.Single;

import kotlin.jvm.functions.Function0;

public final class p implements Function0 {
    public final int a;

    public p(int i) {
        this.a = i;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.a) {
            case 0:
                return m.e();
            case 1:
                return BrazeInAppMessageManager.S();
            default:
                // No call is deferred here: the Single emits one fixed relative API path string to
                // each subscriber.
                return Single.just("apis/v1/product/all");
        }
    }
}
