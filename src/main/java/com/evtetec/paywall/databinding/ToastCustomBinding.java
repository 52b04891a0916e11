/*
 * Binds the custom toast layout, a LinearLayout root with a message view and a title view, and can
 * inflate the layout when no view exists yet. bind requires both children and throws
 * NullPointerException naming the first id it cannot find.
 */
package com.evtetec.paywall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evtetec.paywall.R;

public final class ToastCustomBinding implements ViewBinding {
    private final LinearLayout rootView;

    public final TextView customToastTvMessage;

    public final TextView customToastTvTitle;

    private ToastCustomBinding(LinearLayout rootView, TextView customToastTvMessage,
            TextView customToastTvTitle) {
        this.rootView = rootView;
        this.customToastTvMessage = customToastTvMessage;
        this.customToastTvTitle = customToastTvTitle;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * The message view is looked up first, so if both views are missing the error names
     * custom_toast_tv_message. The root is cast to LinearLayout only after both children are
     * found.
     */
    public static ToastCustomBinding bind(View rootView) {
        int i = R.id.custom_toast_tv_message;
        TextView textView = (TextView) ViewBindings.findChildViewById(rootView, i);
        if (textView != null) {
            i = R.id.custom_toast_tv_title;
            TextView textView2 = (TextView) ViewBindings.findChildViewById(rootView, i);
            if (textView2 != null) {
                return new ToastCustomBinding((LinearLayout) rootView, textView, textView2);
            }
        }
        String missingId = rootView.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public static ToastCustomBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent only supplies layout params during inflation. The view is added to it by hand when
     * attachToParent is true, and that case needs a non-null parent.
     */
    public static ToastCustomBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.toast_custom, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
