/*
 * Binds the placeholder wrapper for a card group: a FrameLayout root with one child of id
 * cardGroup, which is bound through CardGroupBinding.bind. Through the nested cardGroup binding,
 * callers reach all of the group card's views directly.
 */
package com.evtetec.prism.cards.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evtetec.prism.cards.R;

public final class CardGroupPlaceholderBinding implements ViewBinding {
    private final FrameLayout rootView;

    /**
     * Holds the full CardGroupBinding, so its header, buttons and RecyclerView are reached through
     * this field.
     */
    public final CardGroupBinding cardGroup;

    private CardGroupPlaceholderBinding(FrameLayout rootView, CardGroupBinding cardGroup) {
        this.rootView = rootView;
        this.cardGroup = cardGroup;
    }

    /**
     * Only the cardGroup id is checked here. If that child is present but lacks its own children,
     * CardGroupBinding.bind throws with the nested id, for example cardHeader, not cardGroup. The
     * FrameLayout cast runs after the nested binding succeeds.
     */
    public static CardGroupPlaceholderBinding bind(View rootView) {
        int i = R.id.cardGroup;
        View view = ViewBindings.findChildViewById(rootView, i);
        if (view != null) {
            CardGroupBinding cardGroupBinding = CardGroupBinding.bind(view);
            return new CardGroupPlaceholderBinding((FrameLayout)rootView, cardGroupBinding);
        }
        String str = rootView.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(str));
    }

    public static CardGroupPlaceholderBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates detached and calls addView only when attachToParent is true, which then requires a
     * non-null parent.
     */
    public static CardGroupPlaceholderBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.card_group_placeholder, parent, false);
        if (attachToParent)
            parent.addView(view);
        return bind(view);
    }

    @Override
    public FrameLayout getRoot() {
        return this.rootView;
    }
}
