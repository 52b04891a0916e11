/*
 * Orders h objects by their b field with Kotlin compareValues, so a null b sorts first.
 */
package com.braze;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;

public final class a implements Comparator {
    @Override // java.util.Comparator
    public final int compare(Object obj, Object obj2) {
        return ComparisonsKt.compareValues(((h) obj).b, ((h) obj2).b);
    }
}
