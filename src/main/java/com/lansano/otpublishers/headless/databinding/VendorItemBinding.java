/*
 * Holds the views of a vendor list item under a RelativeLayout root that getRoot returns: two
 * switches, an arrow icon, title and description text, a divider and an items container.
 */
package com.lansano.otpublishers.headless.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;

public final class VendorItemBinding implements ViewBinding {
    public final ImageView arrowIcon;
    public final RelativeLayout itemsLayout;
    public final SwitchCompat primarySwitch;
    public final SwitchCompat secondarySwitch;
    public final TextView titleText;
    public final RelativeLayout rootView;
    public final TextView descriptionText;
    public final View divider;

    /**
     * The parameter order differs from the field order, so callers must follow this signature:
     * root, primary switch, arrow, secondary switch, title, divider, description, items layout.
     */
    public VendorItemBinding(RelativeLayout rootView, SwitchCompat primarySwitch, ImageView arrowIcon, SwitchCompat secondarySwitch, TextView titleText, View divider, TextView descriptionText, RelativeLayout itemsLayout) {
        this.rootView = rootView;
        this.primarySwitch = primarySwitch;
        this.arrowIcon = arrowIcon;
        this.secondarySwitch = secondarySwitch;
        this.titleText = titleText;
        this.divider = divider;
        this.descriptionText = descriptionText;
        this.itemsLayout = itemsLayout;
    }

    @Override
    public final View getRoot() {
        return (View)this.rootView;
    }
}
