/*
 * View binding for the activity_account_link layout, rooted in a ConstraintLayout. bind() resolves
 * nine required children in field order, including a Barrier and a plain divider View, and aborts
 * at the first absent one with a NullPointerException that names its resource. inflate() inflates
 * without attaching, optionally attaches to the given parent and then binds, so a returned binding
 * holds non-null references to all nine views.
 */
package com.evtetec.paywall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evtetec.paywall.R;

public final class ActivityAccountLinkBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    public final Button accountNudgeBtnPrimary;

    /**
     * The secondary action is bound as a TextView, so any TextView subclass, a Button included,
     * satisfies the cast.
     */
    public final TextView accountNudgeBtnSecondary;

    /**
     * Kept as a bare View, so no cast is applied and a view of any type with this ID is accepted.
     */
    public final View accountNudgeDivider;

    public final AppCompatImageView accountNudgeImg;

    public final TextView accountNudgeTvBody;

    public final TextView accountNudgeTvHeadline;

    public final TextView accountNudgeTvSubhead;

    /**
     * A ConstraintLayout helper; it must still be present under this ID, or bind() throws.
     */
    public final Barrier barrier2;

    public final ProgressBar progressBar;

    private ActivityAccountLinkBinding(ConstraintLayout rootView, Button accountNudgeBtnPrimary, TextView accountNudgeBtnSecondary, View accountNudgeDivider, AppCompatImageView accountNudgeImg, TextView accountNudgeTvBody, TextView accountNudgeTvHeadline, TextView accountNudgeTvSubhead, Barrier barrier2, ProgressBar progressBar) {
        this.rootView = rootView;
        this.accountNudgeBtnPrimary = accountNudgeBtnPrimary;
        this.accountNudgeBtnSecondary = accountNudgeBtnSecondary;
        this.accountNudgeDivider = accountNudgeDivider;
        this.accountNudgeImg = accountNudgeImg;
        this.accountNudgeTvBody = accountNudgeTvBody;
        this.accountNudgeTvHeadline = accountNudgeTvHeadline;
        this.accountNudgeTvSubhead = accountNudgeTvSubhead;
        this.barrier2 = barrier2;
        this.progressBar = progressBar;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static ActivityAccountLinkBinding bind(View rootView) {
        int id;
        missingId: {
            // Lookups run in field order, so if several views are missing only the first is
            // reported, with the primary button checked before anything else.
            id = R.id.account_nudge_btn_primary;
            Button accountNudgeBtnPrimary = (Button) ViewBindings.findChildViewById(rootView, id);
            if (accountNudgeBtnPrimary == null) {
                break missingId;
            }

            id = R.id.account_nudge_btn_secondary;
            TextView accountNudgeBtnSecondary = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (accountNudgeBtnSecondary == null) {
                break missingId;
            }

            id = R.id.account_nudge_divider;
            View accountNudgeDivider = ViewBindings.findChildViewById(rootView, id);
            if (accountNudgeDivider == null) {
                break missingId;
            }

            id = R.id.account_nudge_img;
            // AppCompatImageView is required here; a plain ImageView under this ID fails the cast.
            AppCompatImageView accountNudgeImg = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
            if (accountNudgeImg == null) {
                break missingId;
            }

            id = R.id.account_nudge_tv_body;
            TextView accountNudgeTvBody = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (accountNudgeTvBody == null) {
                break missingId;
            }

            id = R.id.account_nudge_tv_headline;
            TextView accountNudgeTvHeadline = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (accountNudgeTvHeadline == null) {
                break missingId;
            }

            id = R.id.account_nudge_tv_subhead;
            TextView accountNudgeTvSubhead = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (accountNudgeTvSubhead == null) {
                break missingId;
            }

            id = R.id.barrier2;
            Barrier barrier2 = (Barrier) ViewBindings.findChildViewById(rootView, id);
            if (barrier2 == null) {
                break missingId;
            }

            id = R.id.progressBar;
            ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }

            // Reached only when all nine lookups succeeded; the root cast to ConstraintLayout can
            // still throw ClassCastException if the layout's root is another type.
            return new ActivityAccountLinkBinding((ConstraintLayout) rootView, accountNudgeBtnPrimary, accountNudgeBtnSecondary, accountNudgeDivider, accountNudgeImg, accountNudgeTvBody, accountNudgeTvHeadline, accountNudgeTvSubhead, barrier2, progressBar);
        }
        // id still holds the ID of the failed lookup; getResourceName throws
        // Resources.NotFoundException if that ID is unknown to the root's resources.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public static ActivityAccountLinkBinding inflate(LayoutInflater inflater) {
        // No parent is given, so the inflated root gets no layout parameters from a container.
        return inflate(inflater, null, false);
    }

    public static ActivityAccountLinkBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The parent supplies layout parameters only; attaching is done separately so that root
        // stays the inflated layout.
        View root = inflater.inflate(R.layout.activity_account_link, parent, false);
        if (attachToParent) {
            // A null parent with attachToParent true throws NullPointerException here.
            parent.addView(root);
        }
        return bind(root);
    }
}
