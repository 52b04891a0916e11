/*
 * Keeps typed references to a toggle row's views: arrow, title, subtitle and description text, a
 * switch, a divider and a toggle container, with a RelativeLayout root exposed by getRoot.
 */
package com.lansano.otpublishers.headless.databinding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;

public final class VendorToggleItemBinding implements ViewBinding {
    public final TextView arrowText;
    public final TextView descriptionText;
    public final View divider;
    public final SwitchCompat switchButton;
    public final TextView subtitleText;
    public final TextView titleText;
    public final RelativeLayout toggleLayout;
    public final RelativeLayout rootView;

    /**
     * Each argument is assigned by name, not by its place in the field list; toggleLayout comes
     * second, after arrowText, and descriptionText comes last.
     */
    public VendorToggleItemBinding(RelativeLayout rootView, TextView arrowText, RelativeLayout toggleLayout, TextView titleText, TextView subtitleText, SwitchCompat switchButton, View divider, TextView descriptionText) {
        this.rootView = rootView;
        this.arrowText = arrowText;
        this.toggleLayout = toggleLayout;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.switchButton = switchButton;
        this.divider = divider;
        this.descriptionText = descriptionText;
    }

    @Override
    public final View getRoot() {
        return (View)this.rootView;
    }
}
