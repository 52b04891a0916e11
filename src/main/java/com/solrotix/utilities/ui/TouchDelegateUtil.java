package com.solrotix.utilities.ui;

import android.graphics.Rect;
import android.view.TouchDelegate;
import android.view.View;
import android.view.ViewTreeObserver;

import com.solrotix.sharedcomponents.R;

public class TouchDelegateUtil {

    /**
     * The padding comes from R.dimen.default_touch_padding, with the dimension truncated to whole
     * pixels.
     */
    public static void addDefaultTouchDelegateToView(final View touchDelegate) {
        int padding = (int) touchDelegate.getContext().getResources().getDimension(R.dimen.default_touch_padding);
        addPaddedTouchDelegateToView(touchDelegate, padding);
    }

    /**
     * Waits for the next pre-draw so the child's hit rect reflects its laid-out bounds; the parent
     * must already exist.
     */
    public static void addPaddedTouchDelegateToView(final View targetedChild, final int padding) {
        final View parent = (View) targetedChild.getParent();
        parent.getViewTreeObserver().addOnPreDrawListener(
                new ViewTreeObserver.OnPreDrawListener() {
                    @Override
                    public boolean onPreDraw() {
                        Rect touchDelegateRect = new Rect();
                        targetedChild.getHitRect(touchDelegateRect);

                        // increase the size of the rectangle
                        touchDelegateRect.top -= padding;
                        touchDelegateRect.bottom += padding;
                        touchDelegateRect.left -= padding;
                        touchDelegateRect.right += padding;

                        parent.setTouchDelegate(new TouchDelegate(touchDelegateRect, targetedChild));
                        // Removing itself makes this run once, so later layout changes are not
                        // tracked.
                        parent.getViewTreeObserver().removeOnPreDrawListener(this);
                        // Returning false cancels the current draw pass; the next frame draws with
                        // the delegate in place.
                        return false;
                    }
                });
    }

    /**
     * allows to expand the hittable area of some View
     *
     * @param container
     * @param child
     * @param pxTopAdd
     * @param pxBottomAdd
     * @param pxLeftAdd
     * @param pxRightAdd
     */
    public static void expandTouchArea(final View container, final View child, final int pxTopAdd, final int pxBottomAdd, final int pxLeftAdd, final int pxRightAdd) {
        // Posting defers measurement until after the container's pending layout, when getHitRect
        // is meaningful.
        container.post(new Runnable() {
            @Override
            public void run() {
                Rect r = new Rect();
                child.getHitRect(r);
                r.top -= pxTopAdd;
                r.bottom += pxBottomAdd;
                r.left -= pxLeftAdd;
                r.right += pxRightAdd;
                // A view holds one TouchDelegate, so this replaces any delegate already set on the
                // container.
                container.setTouchDelegate(new TouchDelegate(r, child));
            }
        });
    }

    /**
     * allows to expand the hittable area of some View
     *
     * @param container
     * @param child
     * @param pxRight   specifies the dimension right of the container and
     *                  starting from 0dp.
     * @param pxBottom  specifies the dimension bottom from the top of
     *                  container and starting from 0dp.
     * @param pxLeft    specifies the dimension left of the container and
     *                  starting from 0dp.
     * @param pxTop     specifies the dimension top from the top of
     *                  container and starting from 0dp.
     */
    public static void expandToSpecifiedTouchArea(final View container, final View child, final int pxRight, final int pxBottom, final int pxLeft, final int pxTop) {
        // These are absolute coordinates in the container, not amounts added to the child's
        // bounds.
        Rect r = new Rect();
        r.right = pxRight;
        r.bottom = pxBottom;
        r.left = pxLeft;
        r.top = pxTop;
        container.setTouchDelegate(new TouchDelegate(r, child));
    }

    /**
     * allows to expand the hittable area of some View
     *
     * @param container
     * @param child
     * @param px        equally increase the area of expansion in all direction: top, bottom, left, right
     */
    public static void expandTouchArea(final View container, final View child,
                                       final int px) {
        expandTouchArea(container,child,px,px,px,px);
    }

}
