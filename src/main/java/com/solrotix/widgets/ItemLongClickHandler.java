package com.solrotix.widgets;

import android.view.View;

/**
 * Long-click listener set on each child of an {@link AdapterLinearLayout}; passes the long click
 * with the child's adapter position to the layout's item long-click listener. The long click is
 * consumed only when such a listener is set.
 */
public final class ItemLongClickHandler implements View.OnLongClickListener {
    public final AdapterLinearLayout layout;
    public final int position;

    public ItemLongClickHandler(AdapterLinearLayout layout, int position) {
        this.layout = layout;
        this.position = position;
    }

    @Override
    public final boolean onLongClick(View view) {
        AdapterLinearLayout.ItemLongClickListener listener = layout.longClickListener;
        if (listener == null) {
            return false;
        }
        listener.onItemLongClick(layout, view, position);
        return true;
    }
}
