package com.solrotix.widgets;

import android.view.View;

/**
 * Click listener set on each child of an {@link AdapterLinearLayout}; passes the click with the
 * child's adapter position to the layout's item click listener, when one is set.
 */
public final class ItemClickHandler implements View.OnClickListener {
    public final AdapterLinearLayout layout;
    public final int position;

    public ItemClickHandler(AdapterLinearLayout layout, int position) {
        this.layout = layout;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        AdapterLinearLayout.ItemClickListener listener = layout.clickListener;
        if (listener != null) {
            listener.onItemClick(layout, view, position);
        }
    }
}
