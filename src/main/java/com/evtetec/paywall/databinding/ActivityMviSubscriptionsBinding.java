/*
 * View binding for the activity_mvi_subscriptions layout, whose root must be a FrameLayout. bind()
 * finds the subscriptions list, loading indicator, temporary message and toolbar in that order and
 * throws a NullPointerException naming the first one missing. inflate() inflates without
 * attaching, optionally adds the result to the parent and then binds.
 */
package com.evtetec.paywall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evtetec.paywall.R;

public final class ActivityMviSubscriptionsBinding implements ViewBinding {
    private final FrameLayout rootView;

    /**
     * An androidx RecyclerView that the binding only exposes; no adapter or layout manager is set
     * here.
     */
    public final RecyclerView subscriptionsList;

    public final ProgressBar subscriptionsLoadingIndicator;

    public final TextView subscriptionsTempMessage;

    /**
     * This is the androidx.appcompat Toolbar, not the platform android.widget.Toolbar, so a
     * platform Toolbar under this ID fails the cast in bind().
     */
    public final Toolbar toolbar;

    private ActivityMviSubscriptionsBinding(FrameLayout rootView, RecyclerView subscriptionsList, ProgressBar subscriptionsLoadingIndicator, TextView subscriptionsTempMessage, Toolbar toolbar) {
        this.rootView = rootView;
        this.subscriptionsList = subscriptionsList;
        this.subscriptionsLoadingIndicator = subscriptionsLoadingIndicator;
        this.subscriptionsTempMessage = subscriptionsTempMessage;
        this.toolbar = toolbar;
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    public static ActivityMviSubscriptionsBinding bind(View rootView) {
        int id;
        missingId: {
            // Each lookup overwrites id before it runs, so the error path reports the ID whose
            // lookup returned null.
            id = R.id.subscriptions_list;
            RecyclerView subscriptionsList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (subscriptionsList == null) {
                break missingId;
            }

            id = R.id.subscriptions_loading_indicator;
            ProgressBar subscriptionsLoadingIndicator = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
            if (subscriptionsLoadingIndicator == null) {
                break missingId;
            }

            id = R.id.subscriptions_temp_message;
            TextView subscriptionsTempMessage = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (subscriptionsTempMessage == null) {
                break missingId;
            }

            id = R.id.toolbar;
            Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            // The root cast happens last, after all four children were found.
            return new ActivityMviSubscriptionsBinding((FrameLayout) rootView, subscriptionsList, subscriptionsLoadingIndicator, subscriptionsTempMessage, toolbar);
        }
        // getResourceName gives a package:type/name string, so the message names the view rather
        // than a bare number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public static ActivityMviSubscriptionsBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityMviSubscriptionsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The parent is passed with attach false to supply layout parameters while keeping the
        // inflated root as the return value.
        View root = inflater.inflate(R.layout.activity_mvi_subscriptions, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
