/*
 * Customizes the route chooser dialog so its title shows a close icon taken from the current theme
 * and closes the dialog when tapped. Everything is set up in onCreate after the base class has
 * built its layout, because the title view only exists from then on.
 */
package com.solrotix.android.media.chromecast;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v7.app.MediaRouteChooserDialog;
import android.support.v7.mediarouter.R;
import android.view.View;
import android.widget.TextView;

public class EspnMediaRouteChooserDialog extends MediaRouteChooserDialog {

    public EspnMediaRouteChooserDialog(Context context) {
        this(context, 0);
    }

    public EspnMediaRouteChooserDialog(Context context, int theme) {
        super(context, theme);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // If the layout has no title view, the dialog stays as the base class built it.
        TextView titleView = (TextView) findViewById(R.id.mr_chooser_title);

        if (titleView != null) {
            TypedArray attrs = getContext().obtainStyledAttributes(new int[]{R.attr.mediaRouteCloseDrawable});
            Drawable closeIcon = attrs.getDrawable(0);

            titleView.setCompoundDrawablesWithIntrinsicBounds(null, null, closeIcon, null);

            titleView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                }
            });

        }
    }
}
