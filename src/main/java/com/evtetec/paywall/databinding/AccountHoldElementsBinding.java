/*
 * View binding for the account_hold_elements layout, whose root must be a ConstraintLayout. bind()
 * looks up seven required children in a fixed order (progress bar, CTA button, header, hero image,
 * log-out button, logo, sub-header), stops at the first missing one and reports it by resource
 * name. inflate() inflates without attaching, optionally adds the result to the parent, then
 * binds.
 */
package com.evtetec.paywall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evtetec.paywall.R;

public final class AccountHoldElementsBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    /**
     * Typed as FrameLayout, so the view with this ID must be a FrameLayout or the cast in bind()
     * fails.
     */
    public final FrameLayout accountHoldProgressBar;

    public final Button ctaButton;

    public final TextView header;

    public final ImageView heroImage;

    public final Button logOutButton;

    public final ImageView logoImage;

    public final TextView subHeader;

    private AccountHoldElementsBinding(ConstraintLayout rootView, FrameLayout accountHoldProgressBar, Button ctaButton, TextView header, ImageView heroImage, Button logOutButton, ImageView logoImage, TextView subHeader) {
        this.rootView = rootView;
        this.accountHoldProgressBar = accountHoldProgressBar;
        this.ctaButton = ctaButton;
        this.header = header;
        this.heroImage = heroImage;
        this.logOutButton = logOutButton;
        this.logoImage = logoImage;
        this.subHeader = subHeader;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static AccountHoldElementsBinding bind(View rootView) {
        int id;
        missingId: {
            // id is updated before each lookup so that, when one returns null, the error path
            // after the block reports exactly that ID; views already found are discarded.
            id = R.id.accountHoldProgressBar;
            // A view of another class under this ID makes the cast throw ClassCastException
            // instead of the missing-view error.
            FrameLayout accountHoldProgressBar = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
            if (accountHoldProgressBar == null) {
                break missingId;
            }

            id = R.id.ctaButton;
            Button ctaButton = (Button) ViewBindings.findChildViewById(rootView, id);
            if (ctaButton == null) {
                break missingId;
            }

            id = R.id.header;
            TextView header = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (header == null) {
                break missingId;
            }

            id = R.id.heroImage;
            ImageView heroImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (heroImage == null) {
                break missingId;
            }

            id = R.id.logOutButton;
            Button logOutButton = (Button) ViewBindings.findChildViewById(rootView, id);
            if (logOutButton == null) {
                break missingId;
            }

            id = R.id.logoImage;
            ImageView logoImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (logoImage == null) {
                break missingId;
            }

            id = R.id.subHeader;
            TextView subHeader = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (subHeader == null) {
                break missingId;
            }

            // The root is cast to ConstraintLayout only after all children were found, so a layout
            // with a different root type fails here with ClassCastException.
            return new AccountHoldElementsBinding((ConstraintLayout) rootView, accountHoldProgressBar, ctaButton, header, heroImage, logOutButton, logoImage, subHeader);
        }
        // Reached only through break; getResourceName turns the numeric ID into the
        // package:type/name form used in the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public static AccountHoldElementsBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static AccountHoldElementsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflated with attachToParent false so the returned View is the layout root, because
        // inflating with true would return the parent instead; adding it afterwards gives the same
        // attachment.
        View root = inflater.inflate(R.layout.account_hold_elements, parent, false);
        if (attachToParent) {
            // parent must be non-null when attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }
}
