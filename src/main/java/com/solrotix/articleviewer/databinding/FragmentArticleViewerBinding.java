/*
 * A view binding for the article viewer fragment. inflate builds the layout and optionally
 * attaches it to the parent. It then finds each required child in a fixed order and wraps the
 * children, with the root, in one object of final fields. The root CoordinatorLayout is stored
 * twice, as rootView and as coordinatorLayout. The first missing child aborts with a
 * NullPointerException that names it, and getRoot returns the root.
 */
package com.solrotix.articleviewer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.compose.ui.platform.ComposeView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solrotix.fantasy.lm.football.R;
import com.google.android.material.appbar.AppBarLayout;

public final class FragmentArticleViewerBinding implements ViewBinding {
    public final CoordinatorLayout coordinatorLayout;
    public final CoordinatorLayout rootView;
    public final RecyclerView articleRecyclerView;
    public final Toolbar articleToolbar;
    public final FrameLayout inlineVideoContainer;
    public final ComposeView loadingAnimation;
    public final View toolbarDivider;

    public FragmentArticleViewerBinding(CoordinatorLayout rootView,
                                        CoordinatorLayout coordinatorLayout,
                                        RecyclerView articleRecyclerView,
                                        Toolbar articleToolbar,
                                        FrameLayout inlineVideoContainer,
                                        ComposeView loadingAnimation,
                                        View toolbarDivider) {
        this.rootView = rootView;
        this.coordinatorLayout = coordinatorLayout;
        this.articleRecyclerView = articleRecyclerView;
        this.articleToolbar = articleToolbar;
        this.inlineVideoContainer = inlineVideoContainer;
        this.loadingAnimation = loadingAnimation;
        this.toolbarDivider = toolbarDivider;
    }

    public static FragmentArticleViewerBinding inflate(LayoutInflater inflater,
                                                       ViewGroup parent,
                                                       boolean attachToParent) {
        // Inflating with false and adding the view afterwards makes inflate return the layout's
        // own root, not the parent, so the casts below apply to that root. parent must be non-null
        // whenever attachToParent is true.
        View rootView = inflater.inflate(R.layout.fragment_article_viewer, parent, false);
        if (attachToParent) {
            parent.addView(rootView);
        }
        int id;
        id = R.id.appBar;
        // The app bar is only required to be present; it is not kept in the binding.
        if (((AppBarLayout) ViewBindings.findChildViewById(rootView, id)) != null) {
            // The layout's root is the coordinator itself, and this cast throws ClassCastException
            // for any other root type.
            CoordinatorLayout coordinatorLayout = (CoordinatorLayout) rootView;

            id = R.id.articleRecyclerView;
            RecyclerView articleRecyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (articleRecyclerView != null) {
                id = R.id.articleToolbar;
                Toolbar articleToolbar = (Toolbar) ViewBindings.findChildViewById(rootView, id);
                if (articleToolbar != null) {
                    // The inlineVideoContainer field is bound from the
                    // inlineVideoFullScreenContainer id.
                    id = R.id.inlineVideoFullScreenContainer;
                    FrameLayout inlineVideoContainer = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
                    if (inlineVideoContainer != null) {
                        id = R.id.loading_animation;
                        ComposeView loadingAnimation = (ComposeView) ViewBindings.findChildViewById(rootView, id);
                        if (loadingAnimation != null) {
                            id = R.id.toolbarDivider;
                            // This lookup uses a plain View, so a view of any type with this id
                            // passes the check.
                            View toolbarDivider = ViewBindings.findChildViewById(rootView, id);
                            if (toolbarDivider != null) {
                                return new FragmentArticleViewerBinding((CoordinatorLayout) rootView, coordinatorLayout, articleRecyclerView, articleToolbar, inlineVideoContainer, loadingAnimation, toolbarDivider);
                            }
                        }
                    }
                }
            }
        }
        // id is the last id tried. For example, a missing toolbar leaves id at
        // R.id.articleToolbar, even though the app bar and recycler view were found. When
        // attachToParent was true, the inflated view is already inside parent when this throws.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    public final View getRoot() {
        return rootView;
    }
}
