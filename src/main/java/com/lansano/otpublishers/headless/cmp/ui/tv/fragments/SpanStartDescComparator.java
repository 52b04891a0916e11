/*
 * Sorts ClickableSpans by their start offset in the held Spannable, highest first, by comparing
 * the arguments in swapped order; starts 3 and 10 put the span at 10 ahead.
 */
package com.lansano.otpublishers.headless.cmp.ui.tv.fragments;

import android.text.Spannable;
import android.text.style.ClickableSpan;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;

public final class SpanStartDescComparator<T> implements Comparator {
    public final Spannable text;

    public SpanStartDescComparator(Spannable spannable) {
        this.text = spannable;
    }

    @Override
    public final int compare(Object obj, Object obj2) {
        return ComparisonsKt.compareValues(this.text.getSpanStart((ClickableSpan) obj2), this.text.getSpanStart((ClickableSpan) obj));
    }
}
