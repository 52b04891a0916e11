/*
 * Runs as a task that reads the list from c.INSTANCE.getA() twice. The first pass finds the
 * largest current view height, and the second writes that height into each view's layout params
 * and reapplies them.
 */
package com.lansano.otpublishers.headless.cmp.ui.tv;

import android.view.ViewGroup;

import java.util.Iterator;

// Gives every button the height of the tallest one.
public final class MaxItemHeightTask implements Runnable {
    @Override
    public final void run() {
        Integer num;
        Iterable list = (Iterable) c.INSTANCE.getA();
        Iterator it = list.iterator();
        // An empty list leaves num null, so no layout params are touched.
        if (!it.hasNext()) {
            num = null;
        } else {
            num = ((c.ButtonWithPosition) it.next()).getView().getHeight();
            while (it.hasNext()) {
                Integer nextHeight = ((c.ButtonWithPosition) it.next()).getView().getHeight();
                if (num.compareTo(nextHeight) < 0) {
                    num = nextHeight;
                }
            }
        }
        if (num != null) {
            int height = num.intValue();
            Iterable allButtons = (Iterable) c.INSTANCE.getA();
            for (Object element : allButtons) {
                c.ButtonWithPosition buttonDimen = (c.ButtonWithPosition) element;
                ViewGroup.LayoutParams layoutParams = buttonDimen.getView().getLayoutParams();
                layoutParams.height = height;
                // Setting the params again, rather than only changing the field, makes the view
                // lay out with the new height; e.g. heights 40, 56 and 48 all become 56.
                buttonDimen.getView().setLayoutParams(layoutParams);
            }
        }
    }
}
