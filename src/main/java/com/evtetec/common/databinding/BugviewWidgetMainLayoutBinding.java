/*
 * Wraps the bugview_widget_main_layout layout, whose root is a single TextView, so there are no
 * child lookups. The root itself is exposed both through getRoot and as bugTextView. The inflate
 * overloads create the view detached, add it to parent when asked, and finish in bind.
 */
package com.evtetec.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.evtetec.common.R;

public final class BugviewWidgetMainLayoutBinding implements ViewBinding {
    @androidx.annotation.NonNull
    private final TextView rootView;

    @androidx.annotation.NonNull
    public final TextView bugTextView;

    private BugviewWidgetMainLayoutBinding(@androidx.annotation.NonNull TextView rootView,
                                           @androidx.annotation.NonNull TextView bugTextView) {
        this.rootView = rootView;
        this.bugTextView = bugTextView;
    }

    @Override
    @androidx.annotation.NonNull
    public TextView getRoot() {
        return rootView;
    }

    @androidx.annotation.NonNull
    public static BugviewWidgetMainLayoutBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @androidx.annotation.NonNull
    public static BugviewWidgetMainLayoutBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false, so root is the inflated TextView itself rather than parent; a
        // true attachToParent needs a non-null parent for addView.
        android.view.View root = inflater.inflate(R.layout.bugview_widget_main_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @androidx.annotation.NonNull
    public static BugviewWidgetMainLayoutBinding bind(@androidx.annotation.NonNull android.view.View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // Both fields hold the same object; the cast throws ClassCastException when rootView is
        // not a TextView.
        return new BugviewWidgetMainLayoutBinding((TextView) rootView, (TextView) rootView);
    }
}
