package com.lansano.otpublishers.headless.cmp.ui.tv.fragments;

import android.widget.Button;

public final class ButtonFocusRequesterAlt implements Runnable {
    public final Button button;

    public ButtonFocusRequesterAlt(Button button) {
        this.button = button;
    }

    @Override
    public final void run() {
        // Moves focus to the button, then fires accessibility events 8 and 32768 for services to
        // announce it.
        this.button.requestFocus();
        this.button.sendAccessibilityEvent(8);
        this.button.sendAccessibilityEvent(32768);
    }
}
