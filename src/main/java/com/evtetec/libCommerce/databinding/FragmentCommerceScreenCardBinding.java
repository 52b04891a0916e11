/*
 * Gives typed access to the views of the commerce screen card layout. The inflate methods build
 * the layout, add it to the parent only when asked, and pass the result to bind. bind finds the
 * outline card and the recycler view by id and builds the binding. getRoot returns the inflated
 * root.
 */
package com.evtetec.libCommerce.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evtetec.libCommerce.R;
import com.google.android.material.card.MaterialCardView;

public final class FragmentCommerceScreenCardBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    public final MaterialCardView outline;

    public final ConstraintLayout screenBackground;

    public final RecyclerView screenRecyclerView;

    private FragmentCommerceScreenCardBinding(ConstraintLayout rootView, MaterialCardView outline, ConstraintLayout screenBackground, RecyclerView screenRecyclerView) {
        this.rootView = rootView;
        this.outline = outline;
        this.screenBackground = screenBackground;
        this.screenRecyclerView = screenRecyclerView;
    }

    public static FragmentCommerceScreenCardBinding bind(View view) {
        // Holds the id being looked up so the exception names the missing view
        int id = R.id.outline;
        MaterialCardView materialCardView = (MaterialCardView) ViewBindings.findChildViewById(view, id);
        if (materialCardView != null) {
            // The root is cast once and passed twice, as rootView and as screenBackground, so both
            // fields point at the same layout. A root that is not a ConstraintLayout throws
            // ClassCastException here.
            ConstraintLayout constraintLayout = (ConstraintLayout) view;
            id = R.id.screenRecyclerView;
            RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, id);
            if (recyclerView != null) {
                return new FragmentCommerceScreenCardBinding(constraintLayout, materialCardView, constraintLayout, recyclerView);
            }
        }
        // Reached when either lookup returns null. id still holds the last id tried, so a missing
        // outline reports outline and a missing recycler view reports screenRecyclerView.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    public static FragmentCommerceScreenCardBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, (ViewGroup) null, false);
    }

    public static FragmentCommerceScreenCardBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // The view is inflated with attachToRoot false and added by hand afterwards. When
        // attachToParent is true, viewGroup must be non-null.
        View inflate = layoutInflater.inflate(R.layout.fragment_commerce_screen_card, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }
}
