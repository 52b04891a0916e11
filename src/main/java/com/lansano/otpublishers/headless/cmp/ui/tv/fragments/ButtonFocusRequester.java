package com.lansano.otpublishers.headless.cmp.ui.tv.fragments;

import android.view.accessibility.AccessibilityEvent;
import android.widget.Button;

public final class ButtonFocusRequester implements Runnable {
    public final Button button;

    public ButtonFocusRequester(Button button) {
        this.button = button;
    }

    @Override
    public final void run() {
        // Focuses the button, then sends the focus accessibility events so services announce it.
        this.button.requestFocus();
        this.button.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED);
        this.button.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_ACCESSIBILITY_FOCUSED);
    }
}
