/*
 * A two-argument function that captures a break's data and a flag at construction. It passes them,
 * together with each Long time and List it receives, to a static insertion-time filter and returns
 * that filter's result unchanged.
 */
package com.fentatia.player.ads;

import com.jalvivik.androidmediaplugin.data.BreakContentType2;

import java.util.List;

import kotlin.jvm.functions.Function2;

public final class InsertionListFunction2 implements Function2 {
    public final boolean flag;
    public final BreakContentType2 breakData;

    public InsertionListFunction2(BreakContentType2 breakData, boolean flag) {
        this.flag = flag;
        this.breakData = breakData;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object p0, Object p1) {
        return InsertionEvents.filterBreakInsertionTime(this.flag, this.breakData, (Long) p0, (List) p1);
    }
}
