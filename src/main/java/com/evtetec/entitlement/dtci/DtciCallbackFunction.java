package com.evtetec.entitlement.dtci;

import android.webkit.WebView;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * One class serves two callbacks, chosen by kind; the receiver's type must match the kind or the
 * cast throws.
 */
public final class DtciCallbackFunction
implements Function1 {
    public final int kind;
    public final Object receiver;

    /**
     * The receiver is a DtciTokenEntitlementRepository when kind is 0 and a WebView otherwise.
     */
    public DtciCallbackFunction(Object object, int n) {
        this.kind = n;
        this.receiver = object;
    }

    @Override
    public final Object invoke(Object value) {
        // kind 0 handles a token for the repository; any other kind runs the string as script in the WebView
        switch (this.kind) {
            default: {
                ((WebView)this.receiver).evaluateJavascript((String)value, null);
                return Unit.INSTANCE;
            }
            case 0: 
        }
        return DtciTokenEntitlementRepository.verifyAndTransmuteToken$lambda$0((DtciTokenEntitlementRepository)this.receiver, (String)value);
    }
}
