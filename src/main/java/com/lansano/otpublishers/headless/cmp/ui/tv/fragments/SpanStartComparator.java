/*
 * Sorts ClickableSpan objects by where each starts in the held Spannable, lowest offset first; a
 * span not attached to that text gets start -1 and so sorts ahead.
 */
package com.lansano.otpublishers.headless.cmp.ui.tv.fragments;

import android.text.Spannable;
import android.text.style.ClickableSpan;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;

public final class SpanStartComparator<T> implements Comparator {
    public final Spannable text;

    public SpanStartComparator(Spannable spannable) {
        this.text = spannable;
    }

    @Override
    public final int compare(Object obj, Object obj2) {
        return ComparisonsKt.compareValues(this.text.getSpanStart((ClickableSpan) obj), this.text.getSpanStart((ClickableSpan) obj2));
    }
}
