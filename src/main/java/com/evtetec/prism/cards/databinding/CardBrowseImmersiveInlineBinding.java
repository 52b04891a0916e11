/*
 * Binds the immersive browse card layout, whose MaterialCardView root holds an image, a text
 * label, a gradient view, a Guideline and an inner ConstraintLayout. bind looks up each child in
 * turn and builds the binding only when all five exist. The root is exposed twice: as rootView
 * through getRoot and as browseImmersiveParent. inflate creates the layout and sends it through
 * the same bind.
 */
package com.evtetec.prism.cards.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evtetec.prism.cards.R;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

public final class CardBrowseImmersiveInlineBinding implements ViewBinding {
    private final MaterialCardView rootView;

    public final AppCompatImageView browseImmersiveImage;

    /**
     * Same object as rootView, since bind passes the one cast root for both.
     */
    public final MaterialCardView browseImmersiveParent;

    public final MaterialTextView browseImmersiveText;

    /**
     * Typed as a plain View, so any view class with the gradient id is accepted without a cast.
     */
    public final View gradient;

    public final Guideline middleScreenGuideline;

    public final ConstraintLayout parentConstraint;

    private CardBrowseImmersiveInlineBinding(MaterialCardView rootView, AppCompatImageView browseImmersiveImage, MaterialCardView browseImmersiveParent, MaterialTextView browseImmersiveText, View gradient, Guideline middleScreenGuideline, ConstraintLayout parentConstraint) {
        this.rootView = rootView;
        this.browseImmersiveImage = browseImmersiveImage;
        this.browseImmersiveParent = browseImmersiveParent;
        this.browseImmersiveText = browseImmersiveText;
        this.gradient = gradient;
        this.middleScreenGuideline = middleScreenGuideline;
        this.parentConstraint = parentConstraint;
    }

    /**
     * Searches in this order: image, text, gradient, guideline, parentConstraint. i holds the id
     * of the current search, so the exception names the first missing child; for example, a layout
     * with everything but the guideline throws naming middleScreenGuideline. The root is cast to
     * MaterialCardView inside the first branch, so the cast runs only after the image is found. If
     * the image is missing, the method throws the missing-view exception without ever checking the
     * root type.
     */
    public static CardBrowseImmersiveInlineBinding bind(View rootView) {
        int i = R.id.browseImmersiveImage;
        AppCompatImageView appCompatImageView = (AppCompatImageView)ViewBindings.findChildViewById(rootView, i);
        if (appCompatImageView != null) {
            MaterialCardView materialCardView = (MaterialCardView)rootView;
            i = R.id.browseImmersiveText;
            MaterialTextView materialTextView = (MaterialTextView)ViewBindings.findChildViewById(rootView, i);
            if (materialTextView != null) {
                i = R.id.gradient;
                View view = ViewBindings.findChildViewById(rootView, i);
                if (view != null) {
                    i = R.id.middleScreenGuideline;
                    Guideline guideline = (Guideline)ViewBindings.findChildViewById(rootView, i);
                    if (guideline != null) {
                        i = R.id.parentConstraint;
                        ConstraintLayout constraintLayout = (ConstraintLayout)ViewBindings.findChildViewById(rootView, i);
                        if (constraintLayout != null)
                            return new CardBrowseImmersiveInlineBinding(materialCardView, appCompatImageView, materialCardView, materialTextView, view, guideline, constraintLayout);
                    }
                }
            }
        }
        // Reached from any failed lookup, with i still set to the id that was not found.
        String str = rootView.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(str));
    }

    public static CardBrowseImmersiveInlineBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflation never attaches directly; addView runs only when attachToParent is true, and parent
     * must then be non-null.
     */
    public static CardBrowseImmersiveInlineBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.card_browse_immersive_inline, parent, false);
        if (attachToParent)
            parent.addView(view);
        return bind(view);
    }

    @Override
    public MaterialCardView getRoot() {
        return this.rootView;
    }
}
