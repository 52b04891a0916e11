package com.lansano.otpublishers.headless.databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

/**
 * The binding of an included layout that CoordinatorLayoutListBinding holds; only its root is used.
 */
public final class ListLayoutBinding implements ViewBinding {
    public final View rootView;

    public ListLayoutBinding(View rootView) {
        this.rootView = rootView;
    }

    @Override
    public final View getRoot() {
        return this.rootView;
    }
}
