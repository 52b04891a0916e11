/*
 * Forwards every click on the view it is set on to the settings fragment's handlePrimaryClick,
 * whichever view was clicked.
 */
package com.lansano.otpublishers.headless.cmp.ui.tv.fragments;

import android.view.View;

public final class PrimaryButtonClickListener implements View.OnClickListener {
    public final SettingsFragment fragment;

    public PrimaryButtonClickListener(SettingsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        this.fragment.handlePrimaryClick();
    }
}
