/*
 * Wraps the carousel_overlay layout, exposing its ConstraintLayout root and the TabLayout child as
 * indicatorTab. Inflation always starts detached, and the new root then goes to bind. bind looks
 * up indicatorTab and throws if it is absent, so a returned binding never holds a null field.
 */
package com.evtetec.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evtetec.common.R;
import com.google.android.material.tabs.TabLayout;

public final class CarouselOverlayBinding implements ViewBinding {
    @androidx.annotation.NonNull
    private final ConstraintLayout rootView;

    @androidx.annotation.NonNull
    public final TabLayout indicatorTab;

    private CarouselOverlayBinding(@androidx.annotation.NonNull ConstraintLayout rootView,
                                   @androidx.annotation.NonNull TabLayout indicatorTab) {
        this.rootView = rootView;
        this.indicatorTab = indicatorTab;
    }

    @Override
    @androidx.annotation.NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @androidx.annotation.NonNull
    public static CarouselOverlayBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @androidx.annotation.NonNull
    public static CarouselOverlayBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attachToRoot false lets the XML root's layout params be generated
        // from parent, while the view stays unattached until addView below.
        android.view.View root = inflater.inflate(R.layout.carousel_overlay, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @androidx.annotation.NonNull
    public static CarouselOverlayBinding bind(@androidx.annotation.NonNull android.view.View rootView) {
        // Any missing child view breaks out with its id for the error message.
        int id;
        // With only one required child, id is always R.id.indicatorTab on the failure path, so the
        // message always names indicatorTab.
        missingId: {
            id = R.id.indicatorTab;
            com.google.android.material.tabs.TabLayout indicatorTab = (com.google.android.material.tabs.TabLayout) ViewBindings.findChildViewById(rootView, id);
            if (indicatorTab == null) {
                break missingId;
            }

            // Throws ClassCastException if rootView is not a ConstraintLayout.
            return new CarouselOverlayBinding((ConstraintLayout) rootView, indicatorTab);
        }
        // getResourceName resolves the int id to its full resource name in package:type/entry
        // form.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
