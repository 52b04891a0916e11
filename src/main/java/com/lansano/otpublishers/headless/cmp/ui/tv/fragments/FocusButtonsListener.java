/*
 * When the watched view gains focus, clears the fragment's skipFocus flag and passes the list from
 * c.INSTANCE.getA() to c.INSTANCE.e. It then marks the fragment's focus area as BUTTONS.
 */
package com.lansano.otpublishers.headless.cmp.ui.tv.fragments;

import android.view.View;

import com.lansano.otpublishers.headless.cmp.ui.tv.c;

import java.util.List;

public final class FocusButtonsListener implements View.OnFocusChangeListener {
    public final SdkListFragment fragment;

    public FocusButtonsListener(SdkListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onFocusChange(View v, boolean hasFocus) {
        if (hasFocus) {
            SdkListFragment host = this.fragment;
            host.skipFocus = false;
            List btns = c.INSTANCE.getA();
            c.INSTANCE.e(btns);
            host.focusArea = SdkListFragment.FocusArea.BUTTONS;
        }
    }
}
