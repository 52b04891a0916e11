/*
 * Wraps the loading_indicator layout, whose root is itself the ProgressBar, so getRoot and
 * progressBar return the same view and bind does no child lookup. Both inflate overloads create
 * the view detached, add it to parent when asked, then call bind.
 */
package com.evtetec.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.viewbinding.ViewBinding;

import com.evtetec.common.R;

public final class LoadingIndicatorBinding implements ViewBinding {
    @androidx.annotation.NonNull
    private final ProgressBar rootView;

    @androidx.annotation.NonNull
    public final ProgressBar progressBar;

    private LoadingIndicatorBinding(@androidx.annotation.NonNull ProgressBar rootView,
                                    @androidx.annotation.NonNull ProgressBar progressBar) {
        this.rootView = rootView;
        this.progressBar = progressBar;
    }

    @Override
    @androidx.annotation.NonNull
    public ProgressBar getRoot() {
        return rootView;
    }

    @androidx.annotation.NonNull
    public static LoadingIndicatorBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @androidx.annotation.NonNull
    public static LoadingIndicatorBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false, so root is the ProgressBar itself; a true attachToParent needs a
        // non-null parent.
        android.view.View root = inflater.inflate(R.layout.loading_indicator, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @androidx.annotation.NonNull
    public static LoadingIndicatorBinding bind(@androidx.annotation.NonNull android.view.View rootView) {
        // Null is rejected with an exception whose message is rootView. A root that is not a
        // ProgressBar fails at the cast below with ClassCastException.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        return new LoadingIndicatorBinding((ProgressBar) rootView, (ProgressBar) rootView);
    }
}
