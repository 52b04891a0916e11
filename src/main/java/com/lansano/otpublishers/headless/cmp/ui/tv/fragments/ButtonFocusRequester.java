package com.lansano.otpublishers.headless.cmp.ui.tv.fragments;

import android.widget.Button;

public final class ButtonFocusRequester implements Runnable {
    public final Button button;

    public ButtonFocusRequester(Button button) {
        this.button = button;
    }

    @Override
    public final void run() {
        // Focuses the button, then sends accessibility events 8 and 32768 so services announce it.
        this.button.requestFocus();
        this.button.sendAccessibilityEvent(8);
        this.button.sendAccessibilityEvent(32768);
    }
}
