/*
 * View binding for the dialog_account_link_prompt layout with a ConstraintLayout root. bind()
 * requires three children, the dismiss text, imageView2 and the prompt text, checked in that
 * order, and throws a NullPointerException naming the first one absent. inflate() inflates without
 * attaching, optionally attaches to the parent and binds.
 */
package com.evtetec.paywall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evtetec.paywall.R;

public final class DialogAccountLinkPromptBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    /**
     * Bound as a TextView, so a Button in the layout also passes the cast, since Button extends
     * TextView.
     */
    public final TextView dismissText;

    public final ImageView imageView2;

    public final TextView promptText;

    private DialogAccountLinkPromptBinding(ConstraintLayout rootView, TextView dismissText, ImageView imageView2, TextView promptText) {
        this.rootView = rootView;
        this.dismissText = dismissText;
        this.imageView2 = imageView2;
        this.promptText = promptText;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static DialogAccountLinkPromptBinding bind(View rootView) {
        int id;
        missingId: {
            // id is set before every lookup so the shared error path after the block can name
            // whichever view was not found.
            id = R.id.dismissText;
            TextView dismissText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (dismissText == null) {
                break missingId;
            }

            id = R.id.imageView2;
            ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (imageView2 == null) {
                break missingId;
            }

            id = R.id.promptText;
            TextView promptText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (promptText == null) {
                break missingId;
            }

            // The ConstraintLayout cast on the root can still throw ClassCastException after all
            // three children were found.
            return new DialogAccountLinkPromptBinding((ConstraintLayout) rootView, dismissText, imageView2, promptText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public static DialogAccountLinkPromptBinding inflate(LayoutInflater inflater) {
        // Passes a null parent, so nothing is attached and no container layout parameters are
        // applied to the root.
        return inflate(inflater, null, false);
    }

    public static DialogAccountLinkPromptBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.dialog_account_link_prompt, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
