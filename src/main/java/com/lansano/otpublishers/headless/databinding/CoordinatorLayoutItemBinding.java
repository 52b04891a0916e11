/*
 * Pairs a coordinator layout root with the item binding nested inside it; getRoot returns that
 * root as a plain View for ViewBinding users.
 */
package com.lansano.otpublishers.headless.databinding;

import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

public final class CoordinatorLayoutItemBinding implements ViewBinding {
    public final ItemLayoutBinding itemLayout;
    public final CoordinatorLayout rootView;

    public CoordinatorLayoutItemBinding(CoordinatorLayout rootView, ItemLayoutBinding itemLayout) {
        this.rootView = rootView;
        this.itemLayout = itemLayout;
    }

    @Override
    public final View getRoot() {
        return (View)this.rootView;
    }
}
