/*
 * Binds the image gallery collection card: a MaterialCardView root holding a RecyclerView gallery,
 * a gradient view, a badge button, three TextViews (detail tag, headline, label), a TabLayout
 * indicator and a NestedScrollableHost. bind resolves the eight children one after another, each
 * searched only if the previous one was found, and builds the binding once all exist. inflate
 * creates card_image_gallery_collection and delegates to bind, so both entry points share the same
 * checks.
 */
package com.evtetec.prism.cards.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evtetec.prism.cards.R;
import com.evtetec.prism.cards.ui.NestedScrollableHost;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.tabs.TabLayout;

public final class CardImageGalleryCollectionBinding implements ViewBinding {
    private final MaterialCardView rootView;

    /**
     * Exposed without an adapter; bind only finds it.
     */
    public final RecyclerView gallery;

    /**
     * Kept as a plain View, so no cast is applied to the gradient lookup.
     */
    public final View gradient;

    public final MaterialButton immersiveBadge;

    public final TextView immersiveDetailTag;

    public final TextView immersiveHeadlineText;

    public final TextView immersiveLabelText;

    public final TabLayout indicator;

    public final NestedScrollableHost nestedScrollableHost;

    private CardImageGalleryCollectionBinding(MaterialCardView rootView, RecyclerView gallery, View gradient, MaterialButton immersiveBadge, TextView immersiveDetailTag, TextView immersiveHeadlineText, TextView immersiveLabelText, TabLayout indicator, NestedScrollableHost nestedScrollableHost) {
        this.rootView = rootView;
        this.gallery = gallery;
        this.gradient = gradient;
        this.immersiveBadge = immersiveBadge;
        this.immersiveDetailTag = immersiveDetailTag;
        this.immersiveHeadlineText = immersiveHeadlineText;
        this.immersiveLabelText = immersiveLabelText;
        this.indicator = indicator;
        this.nestedScrollableHost = nestedScrollableHost;
    }

    /**
     * Looks up the children in this order: gallery, gradient, immersiveBadge, immersiveDetailTag,
     * immersiveHeadlineText, immersiveLabelText, indicator, nestedScrollableHost. i is set to each
     * id before its search, so the exception reports the first missing child. For example, if the
     * layout lacks indicator, the six earlier lookups succeed, i becomes R.id.indicator, and the
     * message ends with that id's name. A found view of an unexpected class throws
     * ClassCastException at its cast instead.
     */
    public static CardImageGalleryCollectionBinding bind(View rootView) {
        int i = R.id.gallery;
        RecyclerView recyclerView = (RecyclerView)ViewBindings.findChildViewById(rootView, i);
        if (recyclerView != null) {
            i = R.id.gradient;
            View view = ViewBindings.findChildViewById(rootView, i);
            if (view != null) {
                i = R.id.immersiveBadge;
                MaterialButton materialButton = (MaterialButton)ViewBindings.findChildViewById(rootView, i);
                if (materialButton != null) {
                    i = R.id.immersiveDetailTag;
                    TextView textView1 = (TextView)ViewBindings.findChildViewById(rootView, i);
                    if (textView1 != null) {
                        i = R.id.immersiveHeadlineText;
                        TextView textView2 = (TextView)ViewBindings.findChildViewById(rootView, i);
                        if (textView2 != null) {
                            i = R.id.immersiveLabelText;
                            TextView textView3 = (TextView)ViewBindings.findChildViewById(rootView, i);
                            if (textView3 != null) {
                                i = R.id.indicator;
                                TabLayout tabLayout = (TabLayout)ViewBindings.findChildViewById(rootView, i);
                                if (tabLayout != null) {
                                    i = R.id.nestedScrollableHost;
                                    NestedScrollableHost nestedScrollableHost = (NestedScrollableHost)ViewBindings.findChildViewById(rootView, i);
                                    // The root is cast to MaterialCardView only here, after all
                                    // eight children are found.
                                    if (nestedScrollableHost != null)
                                        return new CardImageGalleryCollectionBinding((MaterialCardView)rootView, recyclerView, view, materialButton, textView1, textView2, textView3, tabLayout, nestedScrollableHost);
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null, with i naming that child.
        String str = rootView.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(str));
    }

    public static CardImageGalleryCollectionBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The parent only supplies layout parameters here; addView runs when attachToParent is true,
     * and parent must then be non-null.
     */
    public static CardImageGalleryCollectionBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.card_image_gallery_collection, parent, false);
        if (attachToParent)
            parent.addView(view);
        return bind(view);
    }

    @Override
    public MaterialCardView getRoot() {
        return this.rootView;
    }
}
