/*
 * Inflates the fragment_disney_media_player layout and gathers its child views into one object.
 * Its public fields reach the ad container, surface, progress bar and jump view, plus nested
 * bindings for the controls and title bar. Both inflate overloads end in bind. bind looks up each
 * child by id in a fixed order and either returns a full binding or throws, naming the first id it
 * could not find.
 */
package com.evtetec.mediaplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentatia.player.ui.BtmpSurfaceView;
import com.evtetec.mediaplayer.R;
import com.evtetec.mediaplayer.widgets.multijump.MultiJumpView;

public final class FragmentDisneyMediaPlayerBinding implements ViewBinding {
    public final FrameLayout adContainer;
    public final ConstraintLayout container;
    public final PlayerControlsBinding controlsParent;
    public final MultiJumpView multiJumpView;
    public final ProgressBar progressBar;
    /**
     * The same object as the public container field, exposed through getRoot.
     */
    private final ConstraintLayout rootView;
    public final BtmpSurfaceView surface;
    public final PlayerTitleBarBinding titleBar;

    private FragmentDisneyMediaPlayerBinding(ConstraintLayout rootView, FrameLayout adContainer, ConstraintLayout container, PlayerControlsBinding controlsParent, MultiJumpView multiJumpView, ProgressBar progressBar, BtmpSurfaceView surface, PlayerTitleBarBinding titleBar) {
        this.rootView = rootView;
        this.adContainer = adContainer;
        this.container = container;
        this.controlsParent = controlsParent;
        this.multiJumpView = multiJumpView;
        this.progressBar = progressBar;
        this.surface = surface;
        this.titleBar = titleBar;
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    /**
     * Inflates with no parent and leaves the root unattached, so the caller must add it to a view
     * tree itself.
     */
    public static FragmentDisneyMediaPlayerBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentDisneyMediaPlayerBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Always passes false to the inflater and attaches the root by hand below. With
        // attachToParent true the parent must not be null, since addView is called on it.
        View root = inflater.inflate(R.layout.fragment_disney_media_player, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Children are searched in this order: adContainer, controlsParent, multiJumpView,
     * progressBar, surface, titleBar. The root itself must be a ConstraintLayout, or the cast
     * below fails.
     */
    public static FragmentDisneyMediaPlayerBinding bind(View rootView) {
        // Tracks the id of the view being looked up, so a missing one can be reported
        int id = R.id.adContainer;
        FrameLayout adContainer = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
        if (adContainer != null) {
            // The cast is reached only once adContainer is found, and this one object fills both
            // rootView and container.
            ConstraintLayout container = (ConstraintLayout) rootView;
            int controlsParentId = R.id.controlsParent;
            View findChildViewById = ViewBindings.findChildViewById(rootView, controlsParentId);
            if (findChildViewById != null) {
                // The controls subtree gets its own binding, whose bind may throw for views
                // missing inside it before the remaining lookups here run.
                PlayerControlsBinding bind = PlayerControlsBinding.bind(findChildViewById);
                int multiJumpViewId = R.id.multiJumpView;
                MultiJumpView multiJumpView = (MultiJumpView) ViewBindings.findChildViewById(rootView, multiJumpViewId);
                if (multiJumpView != null) {
                    int progressBarId = R.id.progressBar;
                    ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(rootView, progressBarId);
                    if (progressBar != null) {
                        int surfaceId = R.id.surface;
                        BtmpSurfaceView surface = (BtmpSurfaceView) ViewBindings.findChildViewById(rootView, surfaceId);
                        if (surface != null) {
                            int titleBarId = R.id.titleBar;
                            View findChildViewById2 = ViewBindings.findChildViewById(rootView, titleBarId);
                            if (findChildViewById2 != null) {
                                return new FragmentDisneyMediaPlayerBinding(container, adContainer, container, bind, multiJumpView, progressBar, surface, PlayerTitleBarBinding.bind(findChildViewById2));
                            } else {
                                id = titleBarId;
                            }
                        } else {
                            id = surfaceId;
                        }
                    } else {
                        id = progressBarId;
                    }
                } else {
                    id = multiJumpViewId;
                }
            } else {
                id = controlsParentId;
            }
        }
        // Reached when any lookup returned null, with id holding the first missing view's id. For
        // example, a layout with adContainer and controlsParent but no multiJumpView sets id to
        // R.id.multiJumpView, and the message ends with that view's resource name.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
