/*
 * Holds typed references to the views of the did_activity_layout resource. inflate adds that
 * layout into a required parent and then calls bind on the parent. bind looks up the background
 * ImageView and the webview FrameLayout by ID and throws if either is absent.
 */
package com.evtetec.mydisney.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evtetec.mydisney.R;

public final class DidActivityLayoutBinding implements ViewBinding {
    public final ImageView didBackground;
    public final FrameLayout didWebviewGroup;
    private final View rootView;

    private DidActivityLayoutBinding(View rootView, ImageView didBackground, FrameLayout didWebviewGroup) {
        this.rootView = rootView;
        this.didBackground = didBackground;
        this.didWebviewGroup = didWebviewGroup;
    }

    public static DidActivityLayoutBinding bind(View rootView) {
        // i tracks the ID being looked up, so after a failed lookup it still names the view that
        // was missing.
        int i = R.id.did_background;
        ImageView imageView = ViewBindings.findChildViewById(rootView, i);
        if (imageView != null) {
            i = R.id.did_webview_group;
            FrameLayout frameLayout = ViewBindings.findChildViewById(rootView, i);
            if (frameLayout != null) {
                return new DidActivityLayoutBinding(rootView, imageView, frameLayout);
            }
        }
        // Example: if did_background is found but did_webview_group is not, i holds the group ID
        // and the message names that resource.
        String resourceName = rootView.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public static DidActivityLayoutBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        if (parent != null) {
            // The two-argument inflate attaches the new views to parent, which is why bind
            // searches parent and the binding's root is parent itself.
            inflater.inflate(R.layout.did_activity_layout, parent);
            return bind(parent);
        }
        throw new NullPointerException("parent");
    }

    @Override
    public View getRoot() {
        return this.rootView;
    }
}
