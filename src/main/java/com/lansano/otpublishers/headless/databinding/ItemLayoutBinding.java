package com.lansano.otpublishers.headless.databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

/**
 * The binding of an included layout that CoordinatorLayoutItemBinding holds; only its root is used.
 */
public final class ItemLayoutBinding implements ViewBinding {
    public final View rootView;

    public ItemLayoutBinding(View rootView) {
        this.rootView = rootView;
    }

    @Override
    public final View getRoot() {
        return this.rootView;
    }
}
