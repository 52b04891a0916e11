/*
 * Comparator ordering framework h requests by their b field via Kotlin compareValues, nulls first;
 * an argument of another type fails the cast with ClassCastException.
 */
package com.braze.requests.framework.queue;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;

public final class b implements Comparator {
    @Override // java.util.Comparator
    public final int compare(Object obj, Object obj2) {
        return ComparisonsKt.compareValues(((com.braze.requests.framework.h) obj).b,
                ((com.braze.requests.framework.h) obj2).b);
    }
}
