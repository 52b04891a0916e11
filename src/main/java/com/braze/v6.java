/*
 * Passes its stored argument to one of two calls when invoked: index 0 treats it as a Gender for
 * BrazeUser.r, and any other index treats it as a JSONObject for com.braze.support.n.a.
 */
package com.braze;

import com.braze.enums.Gender;

import kotlin.jvm.functions.Function0;

import org.json.JSONObject;

public final class v6 implements Function0 {
    public final int caseIndex;
    public final Object argument;

    public v6(Object obj, int i) {
        this.caseIndex = i;
        this.argument = obj;
    }

    public final Object invoke() {
        switch (this.caseIndex) {
            case 0:
                return BrazeUser.r((Gender) this.argument);
            default:
                return com.braze.support.n.a((JSONObject) this.argument);
        }
    }
}
