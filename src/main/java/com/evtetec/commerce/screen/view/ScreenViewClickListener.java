/*
 * Serves as the click listener for two unrelated targets, chosen by kind: kind 0 forwards the
 * clicked view to a ScreenView handler, and every other kind treats target as an i2 fragment and
 * dismisses it.
 */
package com.evtetec.commerce.screen.view;

import android.view.View;

import com.lansano.otpublishers.headless.UI.Helper.q;
import com.lansano.otpublishers.headless.UI.fragment.i2;

import java.util.Map;

// Shared click listener; kind selects which handler runs.
public final class ScreenViewClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public ScreenViewClickListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        int i = this.kind;
        Object obj = this.target;
        switch (i) {
            case 0:
                ScreenView.forceCancel$lambda$4$lambda$3((ScreenView) obj, view);
                return;
            default:
                {
                    // The default branch passes an event built with 13 and the fragment's c_3
                    // field to q.s before dismissing, so that call happens while the fragment is
                    // still showing.
                    i2 fragment = (i2) obj;
                    com.lansano.otpublishers.headless.Internal.Event.b event = new com.lansano.otpublishers.headless.Internal.Event.b(13);
                    com.lansano.otpublishers.headless.Internal.Event.a eventListener = fragment.c_3;
                    q.s(event, eventListener);
                    fragment.dismiss();
                    com.google.android.material.bottomsheet.h bottomSheet = fragment.f_3;
                    // f_3 can be null, so its call with 3 is skipped then; the map read from the
                    // view model's j field is cleared either way.
                    if (bottomSheet != null) {
                        ((com.lansano.otpublishers.headless.UI.a) bottomSheet).a(3);
                    }
                    ((Map) androidx.compose.material3.internal.e.c(((com.lansano.otpublishers.headless.UI.viewmodel.d) fragment.b_3.getValue()).j))
                            .clear();
                    return;
                }
        }
    }
}
