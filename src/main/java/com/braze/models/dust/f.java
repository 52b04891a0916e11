/*
 * Defers one of three single-argument calls until invoke. It holds the argument and a selector
 * that picks the call, and casts the object to the type the chosen call needs.
 */
package com.braze.models.dust;

import com.braze.ui.UserJavascriptInterfaceBase;
import com.evtetec.dmp.sgai.SGAIPlugin;
import com.evtetec.dmp.sgai.amp.BreakSession;

import kotlin.jvm.functions.Function0;

import org.json.JSONObject;

public final class f implements Function0 {
    public final int a;
    /**
     * If the selector is paired with an object of the wrong type, the ClassCastException appears
     * only on invoke, not at construction.
     */
    public final Object b;

    public f(Object obj, int i) {
        this.a = i;
        this.b = obj;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.a) {
            case 0:
                return c.b((JSONObject) this.b);
            case 1:
                return UserJavascriptInterfaceBase.a((String) this.b);
            default:
                return SGAIPlugin.describeUpdatedBreak((BreakSession) this.b);
        }
    }
}
