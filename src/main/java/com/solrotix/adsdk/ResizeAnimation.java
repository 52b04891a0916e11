/*
 * Animates a view's layout width and height in a straight line from its size at construction to
 * the given target. On each frame it rewrites the LayoutParams and requests a new layout.
 */
package com.solrotix.adsdk;

import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.Transformation;

/**
 * Simple resize animation that animates a view's width and height to new values.
 */
class ResizeAnimation extends Animation {
    final int mOriginalHeight;
    final int mOriginalWidth;
    final int mDiffHeight;
    final int mDiffWidth;
    final View mView;

    public ResizeAnimation(View v, int newWidth, int newHeight) {
        mView = v;
        mOriginalHeight = v.getHeight();
        // Each frame's size is original minus diff times t; for example, height 100 to 40 gives
        // diff 60, so at t=0.5 the height is 70.
        mDiffHeight = mOriginalHeight - newHeight;
        mOriginalWidth = v.getWidth();
        mDiffWidth = mOriginalWidth - newWidth;
    }

    @Override
    protected void applyTransformation(float interpolatedTime, Transformation t) {
        ViewGroup.LayoutParams lp = mView.getLayoutParams();
        // A view without layout params is left unchanged.
        if (lp != null) {
            lp.height = (int)(mOriginalHeight - mDiffHeight * (interpolatedTime));
            lp.width = (int)(mOriginalWidth - mDiffWidth * (interpolatedTime));
            mView.requestLayout();
        }
    }

    @Override
    public boolean willChangeBounds() {
        // Tells the framework the view's bounds change during the animation.
        return true;
    }
}
