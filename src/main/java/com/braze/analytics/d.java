/*
 * Holds a captured string and a selector fixed at construction, and on invoke passes the string to
 * one of four calls chosen by that selector.
 */
package com.braze.analytics;

import com.braze.push.BrazePushReceiver;
import com.braze.ui.inappmessage.views.InAppMessageBaseView;

import kotlin.jvm.functions.Function0;

public final class d implements Function0 {
    public final int a_4;
    public final String b_3;
    public d(String str, int i) {
        a_4 = i;
        b_3 = str;
    }
    @Override
    public final Object invoke() {
        // The selector is never range-checked, so any value other than 0, 1 or 2 takes the default
        // branch.
        switch (a_4) {
            case 0:
                return b.e(b_3);
            case 1:
                return BrazePushReceiver.Companion.l(b_3);
            case 2:
                return com.braze.triggers.managers.a.c(b_3);
            default:
                // Called through a null Companion reference.
                return ((InAppMessageBaseView.Companion) null).a(b_3);
        }
    }
}
