/*
 * Holds a coordinator layout root, the nested list binding and a footer LinearLayout, all set once
 * in the constructor; getRoot hands back the root.
 */
package com.lansano.otpublishers.headless.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

public final class CoordinatorLayoutListBinding implements ViewBinding {
    public final LinearLayout footerLayout;
    public final ListLayoutBinding listLayout;
    public final CoordinatorLayout rootView;

    /**
     * The arguments come in a different order from the fields: the list binding is second and the
     * footer third.
     */
    public CoordinatorLayoutListBinding(CoordinatorLayout rootView, ListLayoutBinding listLayout, LinearLayout footerLayout) {
        this.rootView = rootView;
        this.listLayout = listLayout;
        this.footerLayout = footerLayout;
    }

    @Override
    public final View getRoot() {
        return (View)this.rootView;
    }
}
