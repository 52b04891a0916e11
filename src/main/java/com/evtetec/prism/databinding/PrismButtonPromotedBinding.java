/*
 * View binding for the promoted button layout, whose only view is a MaterialButton root. inflate
 * loads prism_button_promoted, optionally attaches it, and then wraps it through bind. getRoot
 * hands back that button.
 */
package com.evtetec.prism.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import com.evtetec.prism.R;
import com.google.android.material.button.MaterialButton;

public final class PrismButtonPromotedBinding implements ViewBinding {
    private final MaterialButton rootView;

    private PrismButtonPromotedBinding(MaterialButton materialButton) {
        this.rootView = materialButton;
    }

    public static PrismButtonPromotedBinding bind(View view) {
        // A null view throws NullPointerException with the message rootView, and any view that is
        // not a MaterialButton fails the cast.
        if (view != null) {
            return new PrismButtonPromotedBinding((MaterialButton) view);
        }
        throw new NullPointerException("rootView");
    }

    public static PrismButtonPromotedBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    public static PrismButtonPromotedBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        // The parent is passed only for layout params. The view is added manually when z is true,
        // which requires a non-null viewGroup.
        View inflate = layoutInflater.inflate(R.layout.prism_button_promoted, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override // androidx.viewbinding.ViewBinding
    public MaterialButton getRoot() {
        return this.rootView;
    }
}
