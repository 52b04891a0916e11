/*
 * Binds the condensed card layout: a MaterialCardView root with two MaterialTextView children, a
 * detail tag and a title. inflate inflates card_condensed and delegates to bind, which resolves
 * both children or throws.
 */
package com.evtetec.prism.cards.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evtetec.prism.cards.R;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

public final class CardCondensedBinding implements ViewBinding {
    private final MaterialCardView rootView;

    public final MaterialTextView detailTag;

    public final MaterialTextView title;

    private CardCondensedBinding(MaterialCardView rootView, MaterialTextView detailTag, MaterialTextView title) {
        this.rootView = rootView;
        this.detailTag = detailTag;
        this.title = title;
    }

    /**
     * Searches detailTag before title, and i is set before each search, so the exception names
     * whichever child is missing first; if both are missing, the message names detailTag. Each
     * child is cast to MaterialTextView as it is found, and the root is cast only when the result
     * is built.
     */
    public static CardCondensedBinding bind(View view) {
        int i = R.id.detailTag;
        MaterialTextView materialTextView = (MaterialTextView)ViewBindings.findChildViewById(view, i);
        if (materialTextView != null) {
            i = R.id.title;
            MaterialTextView materialTextView1 = (MaterialTextView)ViewBindings.findChildViewById(view, i);
            if (materialTextView1 != null)
                return new CardCondensedBinding((MaterialCardView)view, materialTextView, materialTextView1);
        }
        String str = view.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(str));
    }

    public static CardCondensedBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflation never attaches directly; addView runs only when attachToParent is true, and parent
     * must then be non-null.
     */
    public static CardCondensedBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.card_condensed, parent, false);
        if (attachToParent)
            parent.addView(view);
        return bind(view);
    }

    @Override
    public MaterialCardView getRoot() {
        return this.rootView;
    }
}
