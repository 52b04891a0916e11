package com.lansano.otpublishers.headless.UI.Helper;

import android.view.View;

/**
 * Focus helpers of the consent SDK's TV screens (minified name): a(id, view) makes the view with the given id the one
 * that D-pad left moves to from view, b(id, view) the one that D-pad right moves to.
 */
public final class k {
    private k() {
    }

    public static void a(int leftId, View view) {
        view.setNextFocusLeftId(leftId);
    }

    public static void b(int rightId, View view) {
        view.setNextFocusRightId(rightId);
    }
}
