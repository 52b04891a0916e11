package com.lansano.otpublishers.headless.databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

/**
 * The binding of an included layout that CoordinatorLayoutBinding holds; only its root is used.
 */
public final class HeaderLayoutBinding implements ViewBinding {
    public final View rootView;

    public HeaderLayoutBinding(View rootView) {
        this.rootView = rootView;
    }

    @Override
    public final View getRoot() {
        return this.rootView;
    }
}
