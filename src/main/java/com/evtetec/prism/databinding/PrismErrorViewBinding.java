/*
 * View binding for the error layout, exposing its title, body, image and retry button. inflate
 * loads prism_error_view directly into a required parent and binds against that parent, so getRoot
 * returns the parent itself. bind looks up the four children in turn and fails on the first one
 * that is missing.
 */
package com.evtetec.prism.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evtetec.prism.R;
import com.google.android.material.button.MaterialButton;

public final class PrismErrorViewBinding implements ViewBinding {
    public final TextView bodyTextView;
    public final AppCompatImageView errorImageView;
    public final MaterialButton retryButton;
    private final View rootView;
    public final TextView titleTextView;

    private PrismErrorViewBinding(View view, TextView textView, AppCompatImageView appCompatImageView, MaterialButton materialButton, TextView textView2) {
        this.rootView = view;
        this.bodyTextView = textView;
        this.errorImageView = appCompatImageView;
        this.retryButton = materialButton;
        this.titleTextView = textView2;
    }

    public static PrismErrorViewBinding bind(View view) {
        // i always holds the ID looked up last, so a failed check reports exactly the first
        // missing child. For example, if bodyTextView is found but errorImageView is not, the
        // message names errorImageView.
        int i = R.id.bodyTextView;
        TextView textView = (TextView) ViewBindings.findChildViewById(view, i);
        if (textView != null) {
            i = R.id.errorImageView;
            AppCompatImageView appCompatImageView = (AppCompatImageView) ViewBindings.findChildViewById(view, i);
            if (appCompatImageView != null) {
                i = R.id.retryButton;
                MaterialButton materialButton = (MaterialButton) ViewBindings.findChildViewById(view, i);
                if (materialButton != null) {
                    i = R.id.titleTextView;
                    TextView textView2 = (TextView) ViewBindings.findChildViewById(view, i);
                    if (textView2 != null) {
                        return new PrismErrorViewBinding(view, textView, appCompatImageView, materialButton, textView2);
                    }
                }
            }
        }
        // Reached only when a lookup returned null. getResourceName turns the stored ID into its
        // resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    public static PrismErrorViewBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        // A null parent throws before anything is inflated, because the two-argument inflate
        // attaches the layout straight into that parent.
        if (viewGroup != null) {
            layoutInflater.inflate(R.layout.prism_error_view, viewGroup);
            return bind(viewGroup);
        }
        throw new NullPointerException("parent");
    }

    @Override // androidx.viewbinding.ViewBinding
    public View getRoot() {
        return this.rootView;
    }
}
