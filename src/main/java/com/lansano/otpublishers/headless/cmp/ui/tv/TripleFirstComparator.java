/*
 * Orders kotlin Triple values by their first component, read as an Integer; compareValues puts a
 * null before any number.
 */
package com.lansano.otpublishers.headless.cmp.ui.tv;

import java.util.Comparator;

import kotlin.Triple;

public final class TripleFirstComparator<T> implements Comparator {

    @Override
    public final int compare(Object obj, Object obj2) {
        return kotlin.comparisons.ComparisonsKt.compareValues((Integer) ((Triple) obj).getFirst(), (Integer) ((Triple) obj2).getFirst());
    }
}
