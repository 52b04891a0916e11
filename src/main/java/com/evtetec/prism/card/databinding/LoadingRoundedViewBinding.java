/*
 * Wraps the rounded loading placeholder, whose root is the only view this binding exposes. bind
 * therefore does no child lookups; it only checks for null and casts to MaterialCardView.
 */
package com.evtetec.prism.card.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import com.evtetec.prism.card.R;
import com.google.android.material.card.MaterialCardView;

public final class LoadingRoundedViewBinding implements ViewBinding {
    private final MaterialCardView rootView;

    private LoadingRoundedViewBinding(MaterialCardView rootView) {
        this.rootView = rootView;
    }

    /**
     * A null view throws NullPointerException with the message rootView, and a non-null view that
     * is not a MaterialCardView fails the cast instead. LoadingCardRegularInlineBinding calls this
     * for its image slot after its own null check.
     */
    public static LoadingRoundedViewBinding bind(View view) {
        if (view != null)
            return new LoadingRoundedViewBinding((MaterialCardView)view);
        throw new NullPointerException("rootView");
    }

    public static LoadingRoundedViewBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Attaching is done by addView after inflation, so a true flag with a null parent throws.
     */
    public static LoadingRoundedViewBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.loading_rounded_view, parent, false);
        if (attachToParent)
            parent.addView(view);
        return bind(view);
    }

    @Override
    public MaterialCardView getRoot() {
        return this.rootView;
    }
}
