/*
 * Stores two untyped values whose meaning depends on which interface method runs: a treats them as
 * a queue and a PinwheelItemAdapterV2, and c treats them as a section name and a component.
 */
package com.evtetec.pinwheel.v2;

import android.os.Trace;
import android.view.View;
import android.view.ViewGroup;

import com.google.firebase.components.d;
import com.google.firebase.components.y;

import java.io.Serializable;
import java.util.concurrent.ConcurrentLinkedQueue;

// Shared by two lambdas: an inflation callback and a traced component factory.
public final /* synthetic */ class PinwheelViewHolderWrapper implements androidx.asynclayoutinflater.view.a.e, d {
    public final /* synthetic */ Serializable first;
    public final /* synthetic */ Object second;

    public /* synthetic */ PinwheelViewHolderWrapper(Serializable first, Object second) {
        this.first = first;
        this.second = second;
    }

    @Override
    public void a(int i, View view, ViewGroup viewGroup) {
        // Only valid when built with a ConcurrentLinkedQueue and a PinwheelItemAdapterV2; the
        // received view, int and parent go to
        // DefaultPinwheelViewHolderCache.enqueueInflatedViewHolder.
        DefaultPinwheelViewHolderCache.enqueueInflatedViewHolder((ConcurrentLinkedQueue) this.first, (PinwheelItemAdapterV2) this.second, view, i, viewGroup);
    }

    @Override
    public Object c(y container) {
        String sectionName = (String) this.first;
        com.google.firebase.components.a component = (com.google.firebase.components.a) this.second;
        try {
            // The finally block closes the trace section even when the delegated call throws,
            // which keeps Trace.beginSection and Trace.endSection paired on this thread.
            Trace.beginSection(sectionName);
            return component.f.c(container);
        } finally {
            Trace.endSection();
        }
    }
}
