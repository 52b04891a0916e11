package com.lansano.otpublishers.headless.UI.TVUI.fragments;

import android.widget.Button;

/**
 * Runnable that moves both input focus and accessibility focus onto the given button, so it can be
 * posted to run later.
 */
public final class l1 implements Runnable {
    public final Button a;

    public l1(Button button) {
        this.a = button;
    }

    @Override // java.lang.Runnable
    public final void run() {
        this.a.requestFocus();
        // 8 = view focused, 32768 = accessibility focus
        this.a.sendAccessibilityEvent(8);
        this.a.sendAccessibilityEvent(32768);
    }
}
