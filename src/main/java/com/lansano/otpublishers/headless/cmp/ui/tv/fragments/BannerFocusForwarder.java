/*
 * When the view it listens on gains focus, logs a debug message and moves focus on to the
 * fragment's close button. Losing focus does nothing.
 */
package com.lansano.otpublishers.headless.cmp.ui.tv.fragments;

import android.util.Log;
import android.view.View;

import com.lansano.otpublishers.headless.Internal.Log.OTLogger;

public final class BannerFocusForwarder implements View.OnFocusChangeListener {
    public final CloseFragment fragment;

    public BannerFocusForwarder(CloseFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onFocusChange(View v, boolean hasFocus) {
        if (hasFocus) {
            OTLogger.log(Log.DEBUG, "OTBannerTVFragment", "Forwarding focus from Banner detail page.");
            this.fragment.requestFocusOn(this.fragment.closeButton);
        }
    }
}
