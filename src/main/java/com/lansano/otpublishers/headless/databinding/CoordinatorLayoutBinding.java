/*
 * Holds the views of a coordinator layout for view binding: the root that getRoot returns, a
 * nested header binding and a second coordinator reference.
 */
package com.lansano.otpublishers.headless.databinding;

import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

public final class CoordinatorLayoutBinding implements ViewBinding {
    public final HeaderLayoutBinding headerLayout;
    public final CoordinatorLayout rootView;
    public final CoordinatorLayout coordinatorRoot;

    /**
     * rootView and coordinatorRoot are separate parameters, and nothing here requires them to
     * differ.
     */
    public CoordinatorLayoutBinding(CoordinatorLayout rootView, HeaderLayoutBinding headerLayout, CoordinatorLayout coordinatorRoot) {
        this.rootView = rootView;
        this.headerLayout = headerLayout;
        this.coordinatorRoot = coordinatorRoot;
    }

    @Override
    public final View getRoot() {
        return (View)this.rootView;
    }
}
