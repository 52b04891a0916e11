/*
 * Gives typed references to the views of the ot_google_vendor_list_item layout. inflate creates
 * the layout without attaching it, then looks up each required child by ID in a fixed order and
 * builds the binding only when all six are found. The variable id always holds the ID being looked
 * up, so a failed lookup falls out of the nested checks with that ID still in place for the error
 * message.
 */
package com.lansano.otpublishers.headless.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solrotix.fantasy.lm.football.R;

public final class GoogleVendorListItemBinding implements ViewBinding {
    public final View divider;
    public final RelativeLayout itemsLayout;
    public final ImageView showMoreIcon;
    public final SwitchCompat switchButton;
    public final TextView vendorName;
    public final TextView poweredByLogo;
    public final RelativeLayout rootView;

    public GoogleVendorListItemBinding(RelativeLayout rootView, ImageView showMoreIcon, SwitchCompat switchButton, TextView vendorName, View divider, TextView poweredByLogo, RelativeLayout itemsLayout) {
        this.rootView = rootView;
        this.showMoreIcon = showMoreIcon;
        this.switchButton = switchButton;
        this.vendorName = vendorName;
        this.divider = divider;
        this.poweredByLogo = poweredByLogo;
        this.itemsLayout = itemsLayout;
    }

    // Inflates the list item and binds its child views; throws if one of them is missing.
    public static GoogleVendorListItemBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        // Passing false keeps the new view detached, so the caller must add it; the parent still
        // supplies its layout params.
        View view = layoutInflater.inflate(R.layout.ot_google_vendor_list_item, viewGroup, false);
        int id = R.id.gv_show_more;
        final ImageView showMoreIcon = (ImageView) ViewBindings.findChildViewById(view, id);
        if (showMoreIcon != null) {
            id = R.id.switchButton;
            final SwitchCompat switchButton = (SwitchCompat) ViewBindings.findChildViewById(view, id);
            if (switchButton != null) {
                id = R.id.vendor_name;
                final TextView vendorName = (TextView) ViewBindings.findChildViewById(view, id);
                if (vendorName != null) {
                    // The divider is bound as a plain View, so a view of any type with ID view3
                    // satisfies the lookup.
                    id = R.id.view3;
                    final View divider = ViewBindings.findChildViewById(view, id);
                    if (divider != null) {
                        id = R.id.view_powered_by_logo;
                        final TextView poweredByLogo = (TextView) ViewBindings.findChildViewById(view, id);
                        if (poweredByLogo != null) {
                            id = R.id.vl_items;
                            final RelativeLayout itemsLayout = (RelativeLayout) ViewBindings.findChildViewById(view, id);
                            if (itemsLayout != null) {
                                // The inflated root is cast to RelativeLayout, so the layout's top
                                // view must be one.
                                return new GoogleVendorListItemBinding((RelativeLayout)view, showMoreIcon, switchButton, vendorName, divider, poweredByLogo, itemsLayout);
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null; e.g. if switchButton is missing, id still
        // equals R.id.switchButton and its resource name goes into the message.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final View getRoot() {
        return (View)this.rootView;
    }
}
