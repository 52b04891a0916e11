/*
 * Binds the carousel_view layout into an existing parent rather than creating a separate root.
 * inflate adds the layout's contents to parent, then bind searches parent for
 * carouselOverlayContainer and carouselRecyclerView. The parent therefore becomes the binding's
 * root, so rootView is typed as a plain View. There is no overload that inflates without a parent.
 */
package com.evtetec.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evtetec.common.R;

public final class CarouselViewBinding implements ViewBinding {
    @androidx.annotation.NonNull
    private final View rootView;

    @androidx.annotation.NonNull
    public final FrameLayout carouselOverlayContainer;

    @androidx.annotation.NonNull
    public final RecyclerView carouselRecyclerView;

    private CarouselViewBinding(@androidx.annotation.NonNull View rootView,
                                @androidx.annotation.NonNull FrameLayout carouselOverlayContainer,
                                @androidx.annotation.NonNull RecyclerView carouselRecyclerView) {
        this.rootView = rootView;
        this.carouselOverlayContainer = carouselOverlayContainer;
        this.carouselRecyclerView = carouselRecyclerView;
    }

    @Override
    @androidx.annotation.NonNull
    public View getRoot() {
        return rootView;
    }

    @androidx.annotation.NonNull
    public static CarouselViewBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
                                              @androidx.annotation.NonNull ViewGroup parent) {
        // parent is mandatory because the layout is inflated into it and it is the view bind
        // searches. A null parent is rejected before any inflation happens.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // The two-argument inflate with a non-null root attaches the inflated views to parent, so
        // the children can afterwards be found under parent.
        inflater.inflate(R.layout.carousel_view, parent);
        return bind(parent);
    }

    @androidx.annotation.NonNull
    public static CarouselViewBinding bind(@androidx.annotation.NonNull android.view.View rootView) {
        // Any missing child view breaks out with its id for the error message.
        int id;
        // The container is checked before the RecyclerView; if both are absent, only
        // carouselOverlayContainer is named in the exception.
        missingId: {
            id = R.id.carouselOverlayContainer;
            android.widget.FrameLayout carouselOverlayContainer = (android.widget.FrameLayout) ViewBindings.findChildViewById(rootView, id);
            if (carouselOverlayContainer == null) {
                break missingId;
            }
            id = R.id.carouselRecyclerView;
            androidx.recyclerview.widget.RecyclerView carouselRecyclerView = (androidx.recyclerview.widget.RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (carouselRecyclerView == null) {
                break missingId;
            }

            // rootView is stored without a cast: it is whatever view was searched, which is the
            // parent when reached from inflate.
            return new CarouselViewBinding(rootView, carouselOverlayContainer, carouselRecyclerView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
