package com.braze.requests.framework.queue;

import java.util.Comparator;

/**
 * Sorts requests by field b ascending; both arguments must be framework h instances or the casts
 * fail.
 */
public final class b implements Comparator {
    @Override // java.util.Comparator
    public final int compare(Object obj, Object obj2) {
        return androidx.compose.ui.util.d.a(((com.braze.requests.framework.h) obj).b,
                ((com.braze.requests.framework.h) obj2).b);
    }
}
