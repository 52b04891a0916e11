/*
 * Orders Triples by the Integer in field a through compareValues, where a null value sorts before
 * any number.
 */
package com.lansano.otpublishers.headless.cmp.ui.tv;

import java.util.Comparator;

import kotlin.Triple;
import kotlin.comparisons.ComparisonsKt;

public final class TripleFirstComparatorAlt<T> implements Comparator {

    @Override
    public final int compare(Object obj, Object obj2) {
        return ComparisonsKt.compareValues((Integer) ((Triple) obj).a, (Integer) ((Triple) obj2).a);
    }
}
