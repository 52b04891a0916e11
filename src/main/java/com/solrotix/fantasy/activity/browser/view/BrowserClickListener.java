/*
 * Click listener whose behaviour depends on variant; target must have the type the chosen branch
 * casts it to, or onClick throws ClassCastException.
 */
package com.solrotix.fantasy.activity.browser.view;

import android.view.View;

public final class BrowserClickListener implements View.OnClickListener {
    // Selects which click handling this listener performs.
    public final int variant;
    public final Object target;

    public BrowserClickListener(Object obj, int i) {
        this.variant = i;
        this.target = obj;
    }

    @Override
    public final void onClick(View view) {
        switch (this.variant) {
            // Variant 0 expects a BrowserView and sends it the HideLoading intent.
            case 0:
                ((BrowserView) this.target).produceIntent(BrowserIntent.HideLoading.INSTANCE);
                return;
            // Any other variant expects the e0 fragment type and calls its p method.
            default:
                com.lansano.otpublishers.headless.UI.fragment.e0 fragment = (com.lansano.otpublishers.headless.UI.fragment.e0) this.target;
                com.lansano.otpublishers.headless.UI.fragment.e0.a companion = com.lansano.otpublishers.headless.UI.fragment.e0.l_2;
                fragment.p();
                return;
        }
    }
}
