/*
 * Wraps the menu_item_progressbar layout: a RelativeLayout root holding menuIcon and
 * menuProgressBar. inflate creates the layout detached, adds it to parent when asked, and passes
 * the new root to bind. bind looks up both children, casts them and the root, and builds the
 * binding only when every lookup succeeds.
 */
package com.evtetec.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evtetec.common.R;

public final class MenuItemProgressbarBinding implements ViewBinding {
    @androidx.annotation.NonNull
    private final RelativeLayout rootView;

    @androidx.annotation.NonNull
    public final ImageView menuIcon;

    @androidx.annotation.NonNull
    public final ProgressBar menuProgressBar;

    private MenuItemProgressbarBinding(@androidx.annotation.NonNull RelativeLayout rootView,
                                       @androidx.annotation.NonNull ImageView menuIcon,
                                       @androidx.annotation.NonNull ProgressBar menuProgressBar) {
        this.rootView = rootView;
        this.menuIcon = menuIcon;
        this.menuProgressBar = menuProgressBar;
    }

    @Override
    @androidx.annotation.NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @androidx.annotation.NonNull
    public static MenuItemProgressbarBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
        // With no parent, the XML root's layout attributes are not resolved against any container,
        // and the result is attached nowhere.
        return inflate(inflater, null, false);
    }

    @androidx.annotation.NonNull
    public static MenuItemProgressbarBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
        // root is the inflated RelativeLayout, not parent, because attachToRoot is false. addView
        // follows only when attachToParent is true, which then needs a non-null parent.
        android.view.View root = inflater.inflate(R.layout.menu_item_progressbar, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @androidx.annotation.NonNull
    public static MenuItemProgressbarBinding bind(@androidx.annotation.NonNull android.view.View rootView) {
        // Any missing child view breaks out with its id for the error message.
        int id;
        // menuIcon is checked first, so when both children are missing the exception names
        // menuIcon. The progress bar is reported only when the icon was found.
        missingId: {
            id = R.id.menuIcon;
            android.widget.ImageView menuIcon = (android.widget.ImageView) ViewBindings.findChildViewById(rootView, id);
            if (menuIcon == null) {
                break missingId;
            }
            id = R.id.menuProgressBar;
            android.widget.ProgressBar menuProgressBar = (android.widget.ProgressBar) ViewBindings.findChildViewById(rootView, id);
            if (menuProgressBar == null) {
                break missingId;
            }

            // Throws ClassCastException if rootView is not a RelativeLayout.
            return new MenuItemProgressbarBinding((RelativeLayout) rootView, menuIcon,
                    menuProgressBar);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
