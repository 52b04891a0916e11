/*
 * View binding for the video icon layout, whose root is a MaterialButton. inflate loads
 * prism_video_icon, attaches it to a parent when asked, and passes the view to bind.
 */
package com.evtetec.prism.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import com.evtetec.prism.R;
import com.google.android.material.button.MaterialButton;

public final class PrismVideoIconBinding implements ViewBinding {
    public final MaterialButton highVisibleMediaIcon;
    private final MaterialButton rootView;

    private PrismVideoIconBinding(MaterialButton materialButton, MaterialButton materialButton2) {
        this.rootView = materialButton;
        // highVisibleMediaIcon is the same object as rootView, so changes made through either
        // field affect one button.
        this.highVisibleMediaIcon = materialButton2;
    }

    public static PrismVideoIconBinding bind(View view) {
        // A null view throws NullPointerException naming rootView, and a view that is not a
        // MaterialButton fails the cast.
        if (view != null) {
            MaterialButton materialButton = (MaterialButton) view;
            return new PrismVideoIconBinding(materialButton, materialButton);
        }
        throw new NullPointerException("rootView");
    }

    public static PrismVideoIconBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    public static PrismVideoIconBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        // The parent only supplies layout params here. When z is true the view is added manually,
        // so a null viewGroup then throws NullPointerException.
        View inflate = layoutInflater.inflate(R.layout.prism_video_icon, viewGroup, false);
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
