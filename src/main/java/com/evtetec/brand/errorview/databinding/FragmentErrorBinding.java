/*
 * Gives typed access to the error screen's views: its root layout, title, code and description
 * texts, logo image and retry button. inflate builds the hierarchy from R.layout.fragment_error
 * and always hands its root to bind. bind looks up each child by ID and throws if any one is
 * absent, so a binding that exists always has every field set. The root ConstraintLayout is
 * exposed twice, as getRoot() and as errorContainer.
 */
package com.evtetec.brand.errorview.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.evtetec.brand.errorview.R;

public final class FragmentErrorBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    /**
     * Same object as rootView, because bind passes the cast root view for both constructor
     * arguments.
     */
    public final ConstraintLayout errorContainer;
    public final TextView errorDialogCode;
    public final TextView errorDialogDescription;
    public final ImageView errorDialogLogo;
    public final Button errorDialogRetryButton;
    public final TextView errorDialogTitle;

    private FragmentErrorBinding(ConstraintLayout rootView, ConstraintLayout errorContainer, TextView errorDialogCode, TextView errorDialogDescription, ImageView errorDialogLogo, Button errorDialogRetryButton, TextView errorDialogTitle) {
        this.rootView = rootView;
        this.errorContainer = errorContainer;
        this.errorDialogCode = errorDialogCode;
        this.errorDialogDescription = errorDialogDescription;
        this.errorDialogLogo = errorDialogLogo;
        this.errorDialogRetryButton = errorDialogRetryButton;
        this.errorDialogTitle = errorDialogTitle;
    }

    /**
     * The view must be the layout's root ConstraintLayout, or the cast throws ClassCastException.
     * Children are checked in the order code, description, logo, retry button, title, and the
     * first missing one stops the search.
     */
    public static FragmentErrorBinding bind(View view) {
        ConstraintLayout constraintLayout = (ConstraintLayout) view;
        // id always holds the ID most recently looked up, so the exception below names the view
        // that was missing. For example, if code and description are found but the logo is not, id
        // is still R.id.errorDialogLogo when the nested checks fall through.
        int id = R.id.errorDialogCode;
        TextView errorDialogCode = (TextView) ViewBindings.findChildViewById(view, id);
        if (errorDialogCode != null) {
            id = R.id.errorDialogDescription;
            TextView errorDialogDescription = (TextView) ViewBindings.findChildViewById(view, id);
            if (errorDialogDescription != null) {
                id = R.id.errorDialogLogo;
                ImageView errorDialogLogo = (ImageView) ViewBindings.findChildViewById(view, id);
                if (errorDialogLogo != null) {
                    id = R.id.errorDialogRetryButton;
                    Button errorDialogRetryButton = (Button) ViewBindings.findChildViewById(view, id);
                    if (errorDialogRetryButton != null) {
                        id = R.id.errorDialogTitle;
                        TextView errorDialogTitle = (TextView) ViewBindings.findChildViewById(view, id);
                        if (errorDialogTitle != null) {
                            return new FragmentErrorBinding(constraintLayout, constraintLayout, errorDialogCode, errorDialogDescription, errorDialogLogo, errorDialogRetryButton, errorDialogTitle);
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null, and it names that view's resource, such as its
        // package-qualified ID name.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    /**
     * With no parent, the root is inflated without a parent to resolve its layout parameters
     * against, and it is not attached anywhere.
     */
    public static FragmentErrorBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    public static FragmentErrorBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // Inflation never attaches on its own; viewGroup only supplies layout parameters here.
        // Attaching is done by hand below, and passing true with a null viewGroup fails at
        // addView.
        View inflate = layoutInflater.inflate(R.layout.fragment_error, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        // Binding happens after any attach, on the same root view either way.
        return bind(inflate);
    }

    @Override // androidx.viewbinding.ViewBinding
    public ConstraintLayout getRoot() {
        return this.rootView;
    }
}
