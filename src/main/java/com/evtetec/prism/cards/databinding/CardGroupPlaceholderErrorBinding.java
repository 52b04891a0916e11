/*
 * Binds the error variant of the card group placeholder: a ConstraintLayout root with two
 * TextViews, the error text and a title. inflate builds card_group_placeholder_error, and bind
 * resolves both children or throws, naming the missing one.
 */
package com.evtetec.prism.cards.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evtetec.prism.cards.R;

public final class CardGroupPlaceholderErrorBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    public final TextView cardErrorText;

    /**
     * Looked up with R.id.cardTitle, the same id constant CardGroupBinding uses for its title, so
     * the search is scoped to whichever root is passed to bind.
     */
    public final TextView cardTitle;

    private CardGroupPlaceholderErrorBinding(ConstraintLayout rootView, TextView cardErrorText, TextView cardTitle) {
        this.rootView = rootView;
        this.cardErrorText = cardErrorText;
        this.cardTitle = cardTitle;
    }

    /**
     * Searches cardErrorText first, then cardTitle. Since i holds the id being searched, a layout
     * missing only the title throws naming cardTitle. Both children are typed as plain TextView,
     * so any TextView subclass passes the cast.
     */
    public static CardGroupPlaceholderErrorBinding bind(View view) {
        int i = R.id.cardErrorText;
        TextView textView = (TextView)ViewBindings.findChildViewById(view, i);
        if (textView != null) {
            i = R.id.cardTitle;
            TextView textView1 = (TextView)ViewBindings.findChildViewById(view, i);
            if (textView1 != null)
                return new CardGroupPlaceholderErrorBinding((ConstraintLayout)view, textView, textView1);
        }
        String str = view.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(str));
    }

    public static CardGroupPlaceholderErrorBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates detached and calls addView only when attachToParent is true, which then requires a
     * non-null parent.
     */
    public static CardGroupPlaceholderErrorBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.card_group_placeholder_error, parent, false);
        if (attachToParent)
            parent.addView(view);
        return bind(view);
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }
}
