/*
 * Captures a label, a description, an enabled flag and an index, then on each call passes them,
 * with the received o and Integer, to menuHeaderEntry.
 */
package com.evtetec.reactions.view.ui;

import androidx.compose.runtime.o;

import kotlin.jvm.functions.Function2;

public final class ContentReactionTextLambda implements Function2 {
    public final String label;
    public final String description;
    public final boolean enabled;
    public final int index;

    /**
     * The constructor takes the index second, between label and description, which differs from
     * the order forwarded to menuHeaderEntry.
     */
    public ContentReactionTextLambda(String str, int i, String str2, boolean z) {
        this.label = str;
        this.description = str2;
        this.enabled = z;
        this.index = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        o oVar = (o) obj;
        int intValue = (Integer) obj2;
        return ContentReactionComposablesKt.menuHeaderEntry(this.label, this.description, this.enabled, this.index, oVar, intValue);
    }
}
