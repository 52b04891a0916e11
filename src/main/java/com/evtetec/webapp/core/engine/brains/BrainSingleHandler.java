/*
 * Function1 that takes a Single and passes it to WebAppBrainHandler.chainModifyUrl with the
 * captured handler and two booleans, returning the result.
 */
package com.evtetec.webapp.core.engine.brains;

import io.reactivex.Single;

import kotlin.jvm.functions.Function1;

public final class BrainSingleHandler implements Function1 {
    public final WebAppBrainHandler handler;
    public final boolean otherFlag;
    public final boolean flag;

    public BrainSingleHandler(WebAppBrainHandler webAppBrainHandler, boolean z, boolean z2) {
        this.handler = webAppBrainHandler;
        // The constructor's second argument becomes flag and its third becomes otherFlag, and
        // chainModifyUrl receives them in that order.
        this.flag = z;
        this.otherFlag = z2;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        return WebAppBrainHandler.chainModifyUrl(this.handler, this.flag, this.otherFlag, (Single) obj);
    }
}
