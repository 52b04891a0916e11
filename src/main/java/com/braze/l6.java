/*
 * Passes the stored string to one of three static calls, picked by the selector.
 */
package com.braze;

import com.braze.ui.inappmessage.listeners.DefaultInAppMessageWebViewClientListener;

import kotlin.jvm.functions.Function0;

public final class l6 implements Function0 {
    public final int a;
    public final String b;

    public l6(String str, int i) {
        this.a = i;
        this.b = str;
    }

    @Override
    public final Object invoke() {
        int i = this.a;
        String str = this.b;
        if (i == 0) {
            return BrazeUser.V(str);
        }
        // Values other than 0 and 1 come here; 1 alone reaches support.f.a.
        if (i != 1) {
            return DefaultInAppMessageWebViewClientListener.j(str);
        }
        return com.braze.support.f.a(str);
    }
}
