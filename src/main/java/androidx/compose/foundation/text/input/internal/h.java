/*
 * Zero-argument function selected by an int. Selector 0 calls h(true) on field w of the stored r
 * and returns true. Selector 1 passes an Intent to NotificationTrampolineActivity.d. Any other
 * value passes a string to a static trigger-manager helper d.
 */
package androidx.compose.foundation.text.input.internal;

import android.content.Intent;

import com.braze.push.NotificationTrampolineActivity;

import kotlin.jvm.functions.Function0;

public final class h implements Function0 {
    public final int a;
    public final Object b_3;

    public h(Object obj, int i) {
        this.a = i;
        this.b_3 = obj;
    }

    @Override
    public final Object invoke() {
        switch (this.a) {
            case 0:
                ((r) this.b_3).w.h(true);
                return Boolean.TRUE;
            case 1:
                return NotificationTrampolineActivity.d((Intent) this.b_3);
            default:
                return com.braze.triggers.managers.b.d((String) this.b_3);
        }
    }
}
