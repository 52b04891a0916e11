/*
 * Holds a branch index and returns the result of one of three no-argument static calls when
 * invoked. Index 0 picks the geofence manager, 1 picks the content card adapter, and any other
 * value picks the preview click.
 */
package com.braze.managers;

import com.braze.ui.contentcards.adapters.ContentCardAdapter;
import com.evtetec.bet.accountlink.view.ui.BetAccountLinkComposablesKt;

import kotlin.jvm.functions.Function0;

public final class v0 implements Function0 {
    public final int a;

    public v0(int index) {
        this.a = index;
    }

    @Override
    public final Object invoke() {
        switch (this.a) {
            case 0:
                return BrazeGeofenceManager.j();
            case 1:
                return ContentCardAdapter.b();
            default:
                return BetAccountLinkComposablesKt.previewDarkLinkedClick();
        }
    }
}
