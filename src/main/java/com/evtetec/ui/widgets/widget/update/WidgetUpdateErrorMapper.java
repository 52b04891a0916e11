/*
 * RxJava Function that maps a Throwable to the value BaseWidgetUpdateJobService.noUpdateId gives
 * for it, plus a static helper that writes the current time into a Bundle.
 */
package com.evtetec.ui.widgets.widget.update;

import android.os.Bundle;

import com.google.android.gms.common.util.c;

import io.reactivex.functions.Function;

public final class WidgetUpdateErrorMapper implements Function {

    @Override // io.reactivex.functions.Function
    public final Object apply(Object obj) {
        Throwable it = (Throwable) obj;
        return BaseWidgetUpdateJobService.noUpdateId(it);
    }

    public static void recordTimestamp(c clock, Bundle bundle, String timestampKey) {
        // Calling getClass() on a null clock throws NullPointerException, so a null clock fails
        // before the Bundle is written; the stored value is System.currentTimeMillis(), in epoch
        // milliseconds.
        clock.getClass();
        bundle.putLong(timestampKey, System.currentTimeMillis());
    }
}
