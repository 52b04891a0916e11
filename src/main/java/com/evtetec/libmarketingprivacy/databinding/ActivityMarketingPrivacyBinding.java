/*
 * Builds typed access to the marketing privacy layout: both inflate overloads end in bind, which
 * finds the one required child, the progress bar, and wraps it with the root. The root view must
 * be a FrameLayout, and a missing progress bar fails at bind time rather than on first use.
 */
package com.evtetec.libmarketingprivacy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evtetec.libmarketingprivacy.R;

/**
 * Typed view references for R.layout.activity_marketing_privacy.
 */
public final class ActivityMarketingPrivacyBinding implements ViewBinding {
    private final FrameLayout rootView;
    public final ProgressBar progressBar;

    private ActivityMarketingPrivacyBinding(FrameLayout rootView, ProgressBar progressBar) {
        this.rootView = rootView;
        this.progressBar = progressBar;
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    public static ActivityMarketingPrivacyBinding inflate(LayoutInflater inflater) {
        // With no parent, the root's layout params are not generated from any container, and
        // nothing is attached.
        return inflate(inflater, null, false);
    }

    public static ActivityMarketingPrivacyBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // Inflation never attaches here; attaching is done by the explicit addView below, so
        // attachToParent true needs a non-null parent or addView throws.
        View root = inflater.inflate(R.layout.activity_marketing_privacy, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivityMarketingPrivacyBinding bind(View rootView) {
        int id = R.id.progress_bar;
        // findChildViewById searches the views under rootView for the id, so a layout without
        // progress_bar yields null and reaches the throw below.
        ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
        if (progressBar == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(rootView.getResources().getResourceName(id)));
        }
        // The cast throws ClassCastException if the view passed to bind is not a FrameLayout.
        return new ActivityMarketingPrivacyBinding((FrameLayout) rootView, progressBar);
    }
}
