/*
 * Holds a RawAdapterDelegate, an item and a PinwheelItemAdapter, and on each call to a passes
 * them, together with the int, view and parent received there, to
 * RawAdapterDelegate.onPreInflated.
 */
package com.evtetec.pinwheel.adapter.delegate;

import android.view.View;
import android.view.ViewGroup;

import com.evtetec.pinwheel.view.PinwheelItemAdapter;

public final /* synthetic */ class RawAdapterDelegateCallback implements androidx.asynclayoutinflater.view.a.e {
    public final /* synthetic */ RawAdapterDelegate delegate;
    public final /* synthetic */ Object item;
    public final /* synthetic */ PinwheelItemAdapter adapter;

    public /* synthetic */ RawAdapterDelegateCallback(RawAdapterDelegate rawAdapterDelegate, Object item, PinwheelItemAdapter pinwheelItemAdapter) {
        this.delegate = rawAdapterDelegate;
        this.item = item;
        this.adapter = pinwheelItemAdapter;
    }

    @Override
    public final void a(int i, View view, ViewGroup viewGroup) {
        // The arguments are reordered: the int that a receives first is placed after the view in
        // the onPreInflated call.
        RawAdapterDelegate.onPreInflated(this.delegate, this.item, this.adapter, view, i, viewGroup);
    }
}
