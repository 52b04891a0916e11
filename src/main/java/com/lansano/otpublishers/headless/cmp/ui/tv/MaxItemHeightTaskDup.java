/*
 * Reads the static TvButtonsLayout.buttons list twice. The first pass finds the largest height
 * among the button views, and the second writes that height into every view's layout params.
 */
package com.lansano.otpublishers.headless.cmp.ui.tv;

import android.view.ViewGroup;

import java.util.Iterator;

// Gives every button the height of the tallest one.
public final class MaxItemHeightTaskDup implements Runnable {
    @Override
    public final void run() {
        Integer num;
        Iterable iterable = (Iterable) TvButtonsLayout.buttons;
        Iterator it = iterable.iterator();
        // With no buttons, num stays null and nothing is resized.
        if (!it.hasNext()) {
            num = null;
        } else {
            num = ((TvButtonsLayout.ButtonWithPosition) it.next()).view.getHeight();
            while (it.hasNext()) {
                Integer nextHeight = ((TvButtonsLayout.ButtonWithPosition) it.next()).view.getHeight();
                // The height is replaced only when the next one is strictly greater; heights 30,
                // 72, 72 give 72.
                if (num.compareTo(nextHeight) < 0) {
                    num = nextHeight;
                }
            }
        }
        if (num != null) {
            int height = num.intValue();
            Iterable allButtons = (Iterable) TvButtonsLayout.buttons;
            for (Object element : allButtons) {
                TvButtonsLayout.ButtonWithPosition button = (TvButtonsLayout.ButtonWithPosition) element;
                ViewGroup.LayoutParams layoutParams = button.view.getLayoutParams();
                layoutParams.height = height;
                // Reapplying the params makes the view lay out again with the shared height.
                button.view.setLayoutParams(layoutParams);
            }
        }
        return;
    }
}
