/*
 * Binds the grouped card layout: a MaterialCardView root with a header ConstraintLayout, an icon,
 * title and description texts, a RecyclerView, and two MaterialButtons, footer and viewMore. bind
 * resolves the seven children in order and fails on the first absent one.
 * CardGroupPlaceholderBinding also calls bind on its nested cardGroup view, so changes here affect
 * that wrapper too. The root is exposed both through getRoot and as cardGroupRoot.
 */
package com.evtetec.prism.cards.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evtetec.prism.cards.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

public final class CardGroupBinding implements ViewBinding {
    private final MaterialCardView rootView;

    /**
     * Same instance as rootView, since bind passes the one cast root for both.
     */
    public final MaterialCardView cardGroupRoot;

    public final ConstraintLayout cardHeader;

    public final ImageView cardIcon;

    public final TextView cardTitle;

    public final TextView cardTitleDescription;

    public final MaterialButton footer;

    /**
     * Exposed as found; this binding sets no adapter or layout manager on it.
     */
    public final RecyclerView innerRecyclerView;

    public final MaterialButton viewMore;

    private CardGroupBinding(MaterialCardView rootView, MaterialCardView cardGroupRoot, ConstraintLayout cardHeader, ImageView cardIcon, TextView cardTitle, TextView cardTitleDescription, MaterialButton footer, RecyclerView innerRecyclerView, MaterialButton viewMore) {
        this.rootView = rootView;
        this.cardGroupRoot = cardGroupRoot;
        this.cardHeader = cardHeader;
        this.cardIcon = cardIcon;
        this.cardTitle = cardTitle;
        this.cardTitleDescription = cardTitleDescription;
        this.footer = footer;
        this.innerRecyclerView = innerRecyclerView;
        this.viewMore = viewMore;
    }

    /**
     * The root cast comes before any lookup, so a root that is not a MaterialCardView throws
     * ClassCastException before any child is checked. The children are then looked up in this
     * order: header, icon, title, description, footer, recycler, viewMore. i is updated before
     * each lookup, so the exception names the first gap; for example, a layout missing both footer
     * and viewMore reports footer. i needs no initial value because it is assigned before it is
     * read.
     */
    public static CardGroupBinding bind(View view) {
        int i;
        MaterialCardView materialCardView = (MaterialCardView)view;
        i = R.id.cardHeader;
        ConstraintLayout constraintLayout = (ConstraintLayout)ViewBindings.findChildViewById(view, i);
        if (constraintLayout != null) {
            i = R.id.cardIcon;
            ImageView imageView = (ImageView)ViewBindings.findChildViewById(view, i);
            if (imageView != null) {
                i = R.id.cardTitle;
                TextView textView1 = (TextView)ViewBindings.findChildViewById(view, i);
                if (textView1 != null) {
                    i = R.id.cardTitleDescription;
                    TextView textView2 = (TextView)ViewBindings.findChildViewById(view, i);
                    if (textView2 != null) {
                        i = R.id.footer;
                        MaterialButton materialButton1 = (MaterialButton)ViewBindings.findChildViewById(view, i);
                        if (materialButton1 != null) {
                            i = R.id.innerRecyclerView;
                            RecyclerView recyclerView = (RecyclerView)ViewBindings.findChildViewById(view, i);
                            if (recyclerView != null) {
                                i = R.id.viewMore;
                                MaterialButton materialButton2 = (MaterialButton)ViewBindings.findChildViewById(view, i);
                                if (materialButton2 != null)
                                    return new CardGroupBinding(materialCardView, materialCardView, constraintLayout, imageView, textView1, textView2, materialButton1, recyclerView, materialButton2);
                            }
                        }
                    }
                }
            }
        }
        // Reached whenever any lookup returns null; getResourceName gives a readable form of the
        // id held in i.
        String str = view.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(str));
    }

    public static CardGroupBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The parent only supplies layout parameters here; attaching happens through addView when the
     * flag is true, and parent must then be non-null.
     */
    public static CardGroupBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.card_group, parent, false);
        if (attachToParent)
            parent.addView(view);
        return bind(view);
    }

    @Override
    public MaterialCardView getRoot() {
        return this.rootView;
    }
}
