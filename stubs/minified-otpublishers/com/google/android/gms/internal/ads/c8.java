// Stands in for the minified com.google.android.gms.internal.ads.c8 of the app's build: a helper of the consent
// SDK (com.lansano.otpublishers) that the minifier moved into this package. e(text, level, value, tag, name) logs
// the text followed by the value at the given android.util.Log level, then starts a builder with the name (a
// preference file's prefix), handing on to ConditionLogUtils.logAndCreateBuilder, which does the same.
package com.google.android.gms.internal.ads;

import com.evtetec.api.conditionevaluator.model.ConditionLogUtils;

public final class c8 {
    private c8() {
    }

    public static StringBuilder e(String text, int level, String value, String tag, String name) {
        return ConditionLogUtils.logAndCreateBuilder(text, level, value, tag, name);
    }
}
