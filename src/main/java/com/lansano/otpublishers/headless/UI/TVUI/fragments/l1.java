/*
 * Moves input focus to the held button and tells accessibility services that it is focused.
 */
package com.lansano.otpublishers.headless.UI.TVUI.fragments;

import android.view.accessibility.AccessibilityEvent;
import android.widget.Button;

public final class l1 implements Runnable {
    public final Button a;

    public l1(Button button) {
        this.a = button;
    }

    @Override // java.lang.Runnable
    public final void run() {
        this.a.requestFocus();
        // Both event types are sent after requestFocus, whether or not that call succeeded.
        this.a.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED);
        this.a.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_ACCESSIBILITY_FOCUSED);
    }
}
