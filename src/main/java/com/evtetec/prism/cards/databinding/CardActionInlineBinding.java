/*
 * Binds the inline card action layout: a ConstraintLayout root holding a MaterialButton and a
 * CircularProgressIndicator. inflate builds the view from card_action_inline and passes it to
 * bind, which finds both children and throws if either is absent.
 */
package com.evtetec.prism.cards.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evtetec.prism.cards.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.progressindicator.CircularProgressIndicator;

public final class CardActionInlineBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    public final MaterialButton inlineButton;

    public final CircularProgressIndicator inlineProgressIndicator;

    private CardActionInlineBinding(ConstraintLayout rootView, MaterialButton inlineButton, CircularProgressIndicator inlineProgressIndicator) {
        this.rootView = rootView;
        this.inlineButton = inlineButton;
        this.inlineProgressIndicator = inlineProgressIndicator;
    }

    /**
     * Looks up inlineButton, then inlineProgressIndicator. Because i tracks the id being searched,
     * the thrown message names the first missing child; for example, a layout that lacks only the
     * indicator reports inlineProgressIndicator. The root is cast to ConstraintLayout only once
     * both children exist.
     */
    public static CardActionInlineBinding bind(View view) {
        int i = R.id.inlineButton;
        MaterialButton materialButton = (MaterialButton)ViewBindings.findChildViewById(view, i);
        if (materialButton != null) {
            i = R.id.inlineProgressIndicator;
            CircularProgressIndicator circularProgressIndicator = (CircularProgressIndicator)ViewBindings.findChildViewById(view, i);
            if (circularProgressIndicator != null)
                return new CardActionInlineBinding((ConstraintLayout)view, materialButton, circularProgressIndicator);
        }
        // getResourceName turns the numeric id into its package:type/entry name for the message.
        String str = view.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(str));
    }

    public static CardActionInlineBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The parent argument shapes layout parameters during inflation, but attaching waits for
     * addView, so parent must not be null when attachToParent is true.
     */
    public static CardActionInlineBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.card_action_inline, parent, false);
        if (attachToParent)
            parent.addView(view);
        return bind(view);
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }
}
