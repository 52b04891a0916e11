/*
 * Binds a list, an enabled flag and an index, so that each two-argument call with an o and an
 * Integer yields menuBodyEntry for them.
 */
package com.evtetec.reactions.view.ui;

import androidx.compose.runtime.o;

import java.util.List;

import kotlin.jvm.functions.Function2;

public final class ContentReactionListLambda implements Function2 {
    public final List items;
    public final boolean enabled;
    public final int index;

    public ContentReactionListLambda(int i, List list, boolean z) {
        this.items = list;
        this.enabled = z;
        this.index = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        o oVar = (o) obj;
        // Unboxing throws NullPointerException if the Integer argument is null.
        int intValue = (Integer) obj2;
        return ContentReactionComposablesKt.menuBodyEntry(this.items, this.enabled, this.index, oVar, intValue);
    }
}
