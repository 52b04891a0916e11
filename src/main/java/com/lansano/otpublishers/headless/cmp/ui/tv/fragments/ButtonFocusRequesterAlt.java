package com.lansano.otpublishers.headless.cmp.ui.tv.fragments;

import android.view.accessibility.AccessibilityEvent;
import android.widget.Button;

public final class ButtonFocusRequesterAlt implements Runnable {
    public final Button button;

    public ButtonFocusRequesterAlt(Button button) {
        this.button = button;
    }

    @Override
    public final void run() {
        // Moves focus to the button, then fires the focus accessibility events for services to
        // announce it.
        this.button.requestFocus();
        this.button.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED);
        this.button.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_ACCESSIBILITY_FOCUSED);
    }
}
