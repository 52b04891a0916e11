/*
 * Shows an adapter's items as the direct children of a LinearLayout, with no view recycling. Any
 * change the adapter reports to the observer leads to a full rebuild of the children. setAdapter
 * moves the observer registration to the new adapter and then rebuilds. When there is no adapter
 * or it has no items, the optional empty view is shown in their place.
 */
package com.solrotix.widgets;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Adapter;
import android.widget.LinearLayout;

public class AdapterLinearLayout extends LinearLayout {
    /**
     * Kept paired with the observer registration by setAdapter, so only the current adapter can
     * trigger rebuilds.
     */
    public Adapter adapter;
    /**
     * Both onChanged and onInvalidated lead to the same full rebuild, so an invalidated adapter is
     * handled like any data change.
     */
    public final DataSetObserver dataSetObserver = new DataSetObserver() {
        @Override
        public void onChanged() {
            super.onChanged();
            AdapterLinearLayout.onAdapterDataChanged(AdapterLinearLayout.this);
        }

        @Override
        public void onInvalidated() {
            super.onInvalidated();
            AdapterLinearLayout.onAdapterDataChanged(AdapterLinearLayout.this);
        }
    };
    /**
     * When shown, it is the only child; each rebuild drops it through removeAllViews and adds it
     * back only if there are no items.
     */
    public View emptyView;
    public ItemClickListener clickListener;
    public ItemLongClickListener longClickListener;

    public static interface ItemClickListener {

        void onItemClick(AdapterLinearLayout adapterLinearLayout, View view, int position);
    }

    public static interface ItemLongClickListener {

        void onItemLongClick(AdapterLinearLayout adapterLinearLayout, View view, int position);
    }

    public AdapterLinearLayout(Context context) {
        this(context, null);
    }

    public AdapterLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Static entry point the observer calls to reach the rebuild.
     */
    public static void onAdapterDataChanged(AdapterLinearLayout layout) {
        layout.rebuildViews();
    }

    /**
     * Discards every child and asks the adapter for a fresh view at each position, passing null as
     * the convertView so nothing is reused. With a count of 3, positions 0, 1 and 2 are requested
     * in order. A null view is skipped, so child index and adapter position can drift apart.
     */
    public final void rebuildViews() {
        removeAllViews();
        if (adapter != null) {
            int viewType;
            int count = adapter.getCount();
            if (count > 0) {
                if (!(emptyView == null || emptyView.getParent() != this || emptyView == null)) {
                    removeView(emptyView);
                }
                // viewType holds the adapter position here, not a view type.
                for (viewType = 0; viewType < count; viewType++) {
                    View v = adapter.getView(viewType, null, this);
                    if (v != null) {
                        // Each rebuild creates new handlers bound to the current position, so they
                        // match the data the views were built from.
                        v.setOnClickListener(new ItemClickHandler(this, viewType));
                        v.setOnLongClickListener(new ItemLongClickHandler(this, viewType));
                        addView(v);
                    }
                }
                // Returning here keeps the empty view out whenever items exist.
                return;
            }
        }
        showEmptyView();
    }

    /**
     * Callers clear the children first, because addView rejects a view that already has a parent.
     */
    public final void showEmptyView() {
        if (emptyView != null) {
            addView(emptyView);
        }
    }

    public Adapter getAdapter() {
        return adapter;
    }

    /**
     * The old adapter is unregistered first so it stops causing rebuilds; passing null clears the
     * items and shows the empty view.
     */
    public void setAdapter(Adapter adapter) {
        if (this.adapter != null) {
            this.adapter.unregisterDataSetObserver(dataSetObserver);
        }
        this.adapter = adapter;
        if (adapter != null) {
            adapter.registerDataSetObserver(dataSetObserver);
        }
        rebuildViews();
    }

    /**
     * This is the adapter's count, which can exceed getChildCount when getView returns null.
     */
    public int getCount() {
        if (adapter != null) {
            return adapter.getCount();
        }
        return 0;
    }

    public ItemClickListener getClickListener() {
        return clickListener;
    }

    public void setClickListener(ItemClickListener clickListener) {
        this.clickListener = clickListener;
    }

    public View getEmptyView() {
        return emptyView;
    }

    public void setEmptyView(View emptyView) {
        this.emptyView = emptyView;
        // With items on screen the new empty view waits for the next empty rebuild. If an older
        // empty view is showing, the child count is 1, so the new one also waits.
        if (emptyView != null && getChildCount() == 0) {
            showEmptyView();
        }
    }

    public ItemLongClickListener getLongClickListener() {
        return longClickListener;
    }

    public void setLongClickListener(ItemLongClickListener longClickListener) {
        this.longClickListener = longClickListener;
    }
}
