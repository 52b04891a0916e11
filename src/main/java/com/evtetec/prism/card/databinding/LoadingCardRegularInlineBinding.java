/*
 * Binds the inline regular loading card layout. bind finds four placeholder children under a
 * ConstraintLayout root and wraps each in its own nested binding, and inflate first creates the
 * layout and then hands the view to bind. The date, description and title slots get
 * LoadingViewBinding and the image slot gets LoadingRoundedViewBinding, so those two classes do
 * the child casts. A missing child stops binding at the first gap, and the exception carries that
 * child's resource name.
 */
package com.evtetec.prism.card.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evtetec.prism.card.R;

public final class LoadingCardRegularInlineBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    public final LoadingViewBinding loadingDate;

    public final LoadingViewBinding loadingDescription;

    public final LoadingRoundedViewBinding loadingImage;

    public final LoadingViewBinding loadingTitle;

    private LoadingCardRegularInlineBinding(ConstraintLayout rootView, LoadingViewBinding loadingDate, LoadingViewBinding loadingDescription, LoadingRoundedViewBinding loadingImage, LoadingViewBinding loadingTitle) {
        this.rootView = rootView;
        this.loadingDate = loadingDate;
        this.loadingDescription = loadingDescription;
        this.loadingImage = loadingImage;
        this.loadingTitle = loadingTitle;
    }

    /**
     * Checks the children in a fixed order: date, description, image, title. The variable i holds
     * the id being looked up, so when a lookup returns null the fall-through reports exactly that
     * id. For example, if only loading_image is absent, i equals R.id.loading_image at the throw.
     * Each nested bind casts its child, so a child of the wrong class fails with
     * ClassCastException rather than this message.
     */
    public static LoadingCardRegularInlineBinding bind(View view) {
        int i = R.id.loading_date;
        View view2 = ViewBindings.findChildViewById(view, i);
        if (view2 != null) {
            LoadingViewBinding loadingViewBinding1 = LoadingViewBinding.bind(view2);
            i = R.id.loading_description;
            View view3 = ViewBindings.findChildViewById(view, i);
            if (view3 != null) {
                LoadingViewBinding loadingViewBinding2 = LoadingViewBinding.bind(view3);
                i = R.id.loading_image;
                View view4 = ViewBindings.findChildViewById(view, i);
                if (view4 != null) {
                    LoadingRoundedViewBinding loadingRoundedViewBinding = LoadingRoundedViewBinding.bind(view4);
                    i = R.id.loading_title;
                    View view1 = ViewBindings.findChildViewById(view, i);
                    if (view1 != null) {
                        LoadingViewBinding loadingViewBinding3 = LoadingViewBinding.bind(view1);
                        // The root is cast to ConstraintLayout only after all four children are
                        // found, so a root of the wrong type shows up here.
                        return new LoadingCardRegularInlineBinding((ConstraintLayout)view, loadingViewBinding1, loadingViewBinding2, loadingRoundedViewBinding, loadingViewBinding3);
                    }
                }
            }
        }
        String str = view.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(str));
    }

    /**
     * Passes a null parent, so the root's layout parameters from XML are not resolved against any
     * parent.
     */
    public static LoadingCardRegularInlineBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static LoadingCardRegularInlineBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflates with attach set to false even when attaching, so the parent only supplies
        // layout parameters, and then adds the view explicitly. If attachToParent is true and
        // parent is null, addView throws NullPointerException.
        View view = inflater.inflate(R.layout.loading_card_regular_inline, parent, false);
        if (attachToParent)
            parent.addView(view);
        return bind(view);
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }
}
