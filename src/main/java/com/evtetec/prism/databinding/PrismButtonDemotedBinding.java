/*
 * View binding for a layout whose root is a single MaterialButton. inflate loads
 * prism_button_demoted and optionally adds it to a parent. bind wraps the view, and getRoot
 * returns it.
 */
package com.evtetec.prism.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import com.evtetec.prism.R;
import com.google.android.material.button.MaterialButton;

public final class PrismButtonDemotedBinding implements ViewBinding {
    private final MaterialButton rootView;

    private PrismButtonDemotedBinding(MaterialButton materialButton) {
        this.rootView = materialButton;
    }

    public static PrismButtonDemotedBinding bind(View view) {
        // A null view throws NullPointerException naming rootView, and a view that is not a
        // MaterialButton fails the cast.
        if (view != null) {
            return new PrismButtonDemotedBinding((MaterialButton) view);
        }
        throw new NullPointerException("rootView");
    }

    public static PrismButtonDemotedBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    public static PrismButtonDemotedBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        // Passing attachToRoot false still lets a given parent supply layout params. Attaching is
        // done by hand below, so a true z with a null parent throws NullPointerException.
        View inflate = layoutInflater.inflate(R.layout.prism_button_demoted, viewGroup, false);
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
