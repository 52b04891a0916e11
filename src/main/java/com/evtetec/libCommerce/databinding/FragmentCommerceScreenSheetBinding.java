/*
 * Gives typed access to the views of the commerce screen sheet layout, which has a dismiss image
 * in place of an outlined card. inflate builds the layout, adds it to the parent only on request,
 * and passes it to bind. bind finds the dismiss image and the recycler view by id.
 */
package com.evtetec.libCommerce.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evtetec.libCommerce.R;

public final class FragmentCommerceScreenSheetBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    public final ImageView dismiss;

    public final ConstraintLayout screenBackground;

    public final RecyclerView screenRecyclerView;

    private FragmentCommerceScreenSheetBinding(ConstraintLayout constraintLayout, ImageView imageView, ConstraintLayout backgroundLayout, RecyclerView recyclerView) {
        this.rootView = constraintLayout;
        this.dismiss = imageView;
        this.screenBackground = backgroundLayout;
        this.screenRecyclerView = recyclerView;
    }

    public static FragmentCommerceScreenSheetBinding bind(View view) {
        // Holds the id being looked up so the exception names the missing view
        int id = R.id.dismiss;
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, id);
        if (imageView != null) {
            // Like the card binding, the root serves as both rootView and screenBackground, so
            // these two fields share one object. A root of any other type throws
            // ClassCastException.
            ConstraintLayout constraintLayout = (ConstraintLayout) view;
            id = R.id.screenRecyclerView;
            RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, id);
            if (recyclerView != null) {
                return new FragmentCommerceScreenSheetBinding(constraintLayout, imageView, constraintLayout, recyclerView);
            }
        }
        // Reached when either child is missing. id names whichever lookup failed last: dismiss if
        // the image is absent, otherwise screenRecyclerView.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    public static FragmentCommerceScreenSheetBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, (ViewGroup) null, false);
    }

    public static FragmentCommerceScreenSheetBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // Inflated unattached, then added manually; passing true for attachToParent with a null
        // viewGroup fails at addView.
        View inflate = layoutInflater.inflate(R.layout.fragment_commerce_screen_sheet, viewGroup, false);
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
