/*
 * On gaining focus, clears the handler's ignoreFocus flag, hands its purposeButtons to
 * c.INSTANCE.e and sets its focus area to BUTTONS. A loss of focus changes nothing.
 */
package com.lansano.otpublishers.headless.cmp.ui.tv.fragments;

import android.view.View;

import com.lansano.otpublishers.headless.cmp.ui.tv.c;

public final class PurposeFocusListener implements View.OnFocusChangeListener {
    public final ActionHandler fragment;

    public PurposeFocusListener(ActionHandler actionHandler) {
        this.fragment = actionHandler;
    }

    @Override
    public final void onFocusChange(View v, boolean hasFocus) {
        if (hasFocus) {
            ActionHandler host = this.fragment;
            host.ignoreFocus = false;
            Object buttons = c.INSTANCE.getA();
            c.INSTANCE.e(host.purposeButtons);
            host.focusArea = ActionHandler.PurposeFocusArea.BUTTONS;
        }
    }
}
