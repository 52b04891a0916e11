/*
 * Wraps the plain loading placeholder layout, whose root is an AnimatedImageView. bind only
 * null-checks and casts, and LoadingCardRegularInlineBinding reuses it for its date, description
 * and title slots.
 */
package com.evtetec.prism.card.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import com.evtetec.prism.card.R;
import com.evtetec.ui.widgets.animation.AnimatedImageView;

public final class LoadingViewBinding implements ViewBinding {
    private final AnimatedImageView rootView;

    private LoadingViewBinding(AnimatedImageView rootView) {
        this.rootView = rootView;
    }

    /**
     * A null view raises NullPointerException naming rootView, and a view of any other type raises
     * ClassCastException at the cast.
     */
    public static LoadingViewBinding bind(View view) {
        if (view != null)
            return new LoadingViewBinding((AnimatedImageView)view);
        throw new NullPointerException("rootView");
    }

    public static LoadingViewBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates the layout detached and adds it to parent afterward, only when attachToParent is
     * true.
     */
    public static LoadingViewBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.loading_view, parent, false);
        if (attachToParent)
            parent.addView(view);
        return bind(view);
    }

    @Override
    public AnimatedImageView getRoot() {
        return this.rootView;
    }
}
