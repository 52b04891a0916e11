/*
 * View binding for the regular button layout, whose only view is its MaterialButton root. inflate
 * loads prism_button_regular, adds it to a parent when asked, and bind wraps it so that getRoot
 * can return it.
 */
package com.evtetec.prism.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import com.evtetec.prism.R;
import com.google.android.material.button.MaterialButton;

public final class PrismButtonRegularBinding implements ViewBinding {
    private final MaterialButton rootView;

    private PrismButtonRegularBinding(MaterialButton materialButton) {
        this.rootView = materialButton;
    }

    public static PrismButtonRegularBinding bind(View view) {
        // A null view throws NullPointerException naming rootView, and a view of another class
        // throws ClassCastException.
        if (view != null) {
            return new PrismButtonRegularBinding((MaterialButton) view);
        }
        throw new NullPointerException("rootView");
    }

    public static PrismButtonRegularBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    public static PrismButtonRegularBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        // Inflating without attaching keeps the parent's layout params. addView attaches it
        // afterwards only when z is true, and then a null viewGroup throws.
        View inflate = layoutInflater.inflate(R.layout.prism_button_regular, viewGroup, false);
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
