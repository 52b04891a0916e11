/*
 * Wraps the banner_view layout so callers get its ConstraintLayout root and three children,
 * bannerCloseArea, bannerExit and bannerMessage, as typed fields. Both inflate overloads create
 * the layout detached and pass the new root to bind. bind finds each child, casts it, and calls
 * the private constructor only once all three are found. bind can also be called directly on a
 * view inflated elsewhere.
 */
package com.evtetec.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evtetec.common.R;
import com.google.android.material.textview.MaterialTextView;

public final class BannerViewBinding implements ViewBinding {
    @androidx.annotation.NonNull
    private final ConstraintLayout rootView;

    @androidx.annotation.NonNull
    public final View bannerCloseArea;

    @androidx.annotation.NonNull
    public final ImageView bannerExit;

    @androidx.annotation.NonNull
    public final MaterialTextView bannerMessage;

    private BannerViewBinding(@androidx.annotation.NonNull ConstraintLayout rootView,
                              @androidx.annotation.NonNull View bannerCloseArea,
                              @androidx.annotation.NonNull ImageView bannerExit,
                              @androidx.annotation.NonNull MaterialTextView bannerMessage) {
        this.rootView = rootView;
        this.bannerCloseArea = bannerCloseArea;
        this.bannerExit = bannerExit;
        this.bannerMessage = bannerMessage;
    }

    @Override
    @androidx.annotation.NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @androidx.annotation.NonNull
    public static BannerViewBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @androidx.annotation.NonNull
    public static BannerViewBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false, so root is the layout's own root view, not parent. addView
        // attaches it by hand, so a true attachToParent needs a non-null parent.
        android.view.View root = inflater.inflate(R.layout.banner_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @androidx.annotation.NonNull
    public static BannerViewBinding bind(@androidx.annotation.NonNull android.view.View rootView) {
        // Any missing child view breaks out with its id for the error message.
        int id;
        // Checks run bannerCloseArea, bannerExit, bannerMessage. If the last two are both missing,
        // id holds R.id.bannerExit at the break, so only bannerExit is named.
        missingId: {
            id = R.id.bannerCloseArea;
            android.view.View bannerCloseArea = ViewBindings.findChildViewById(rootView, id);
            if (bannerCloseArea == null) {
                break missingId;
            }
            id = R.id.bannerExit;
            // bannerCloseArea above needs no cast because it is a plain View; these casts throw
            // ClassCastException if the found view has another class.
            android.widget.ImageView bannerExit = (android.widget.ImageView) ViewBindings.findChildViewById(rootView, id);
            if (bannerExit == null) {
                break missingId;
            }
            id = R.id.bannerMessage;
            com.google.android.material.textview.MaterialTextView bannerMessage = (com.google.android.material.textview.MaterialTextView) ViewBindings.findChildViewById(rootView, id);
            if (bannerMessage == null) {
                break missingId;
            }

            // Throws ClassCastException if rootView is not a ConstraintLayout.
            return new BannerViewBinding((ConstraintLayout) rootView, bannerCloseArea, bannerExit,
                    bannerMessage);
        }
        // getResourceName turns the int id into its full package:type/entry name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
