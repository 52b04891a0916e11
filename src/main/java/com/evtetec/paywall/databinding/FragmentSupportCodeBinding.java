/*
 * Holds typed references to the views of the support-code screen layout, built either from a view
 * that is already inflated or by inflating the layout itself. Both inflate overloads lead into
 * bind, which looks up thirteen required child views by id and throws if any of them is absent, so
 * a returned binding never has a null field. The root must be a ConstraintLayout. It is exposed
 * through getRoot and is also stored as container.
 */
package com.evtetec.paywall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evtetec.paywall.R;

public final class FragmentSupportCodeBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    public final ImageView btnClose;

    /**
     * Same object as rootView: bind casts the root itself here instead of looking up a separate
     * child view.
     */
    public final ConstraintLayout container;

    public final ProgressBar progressBar;

    public final LinearLayout toolbarHolder;

    public final TextView tvCode;

    public final TextView tvContact;

    public final TextView tvCustomerSupportCode;

    public final TextView tvEmail;

    public final TextView tvEmailContent;

    public final TextView tvPhone;

    public final TextView tvPhoneContent;

    public final TextView tvWebContent;

    public final TextView tvWebSupport;

    public final View viewLine;

    /**
     * Private, so instances come only from bind, which has already checked that every argument is
     * non-null.
     */
    private FragmentSupportCodeBinding(ConstraintLayout rootView, ImageView btnClose,
            ConstraintLayout container, ProgressBar progressBar,
            LinearLayout toolbarHolder, TextView tvCode, TextView tvContact,
            TextView tvCustomerSupportCode, TextView tvEmail, TextView tvEmailContent,
            TextView tvPhone, TextView tvPhoneContent, TextView tvWebContent,
            TextView tvWebSupport, View viewLine) {
        this.rootView = rootView;
        this.btnClose = btnClose;
        this.container = container;
        this.progressBar = progressBar;
        this.toolbarHolder = toolbarHolder;
        this.tvCode = tvCode;
        this.tvContact = tvContact;
        this.tvCustomerSupportCode = tvCustomerSupportCode;
        this.tvEmail = tvEmail;
        this.tvEmailContent = tvEmailContent;
        this.tvPhone = tvPhone;
        this.tvPhoneContent = tvPhoneContent;
        this.tvWebContent = tvWebContent;
        this.tvWebSupport = tvWebSupport;
        this.viewLine = viewLine;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Looks up each required id in a fixed order and keeps the id being tried in i, so the first
     * lookup that returns null leaves the nesting with i still set to that id. For example, if
     * tv_email is absent, the first five lookups succeed, i is left as R.id.tv_email, and the
     * exception names that id.
     */
    public static FragmentSupportCodeBinding bind(View rootView) {
        int i = R.id.btn_close;
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(rootView, i);
        if (imageView != null) {
            // The root is cast only after btn_close is found, so a root that is not a
            // ConstraintLayout fails here with ClassCastException rather than with the
            // missing-view error.
            ConstraintLayout constraintLayout = (ConstraintLayout) rootView;
            i = R.id.progressBar;
            ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(rootView, i);
            if (progressBar != null) {
                i = R.id.toolbar_holder;
                LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, i);
                if (linearLayout != null) {
                    i = R.id.tv_code;
                    TextView textView = (TextView) ViewBindings.findChildViewById(rootView, i);
                    if (textView != null) {
                        i = R.id.tv_contact;
                        TextView textView2 = (TextView) ViewBindings.findChildViewById(rootView, i);
                        if (textView2 != null) {
                            i = R.id.tv_customer_support_code;
                            TextView textView3 = (TextView) ViewBindings.findChildViewById(rootView, i);
                            if (textView3 != null) {
                                i = R.id.tv_email;
                                TextView textView4 = (TextView) ViewBindings.findChildViewById(rootView, i);
                                if (textView4 != null) {
                                    i = R.id.tv_email_content;
                                    TextView textView5 = (TextView) ViewBindings.findChildViewById(rootView, i);
                                    if (textView5 != null) {
                                        i = R.id.tv_phone;
                                        TextView textView6 = (TextView) ViewBindings.findChildViewById(rootView, i);
                                        if (textView6 != null) {
                                            i = R.id.tv_phone_content;
                                            TextView textView7 = (TextView) ViewBindings.findChildViewById(rootView, i);
                                            if (textView7 != null) {
                                                i = R.id.tv_web_content;
                                                TextView textView8 = (TextView) ViewBindings.findChildViewById(rootView, i);
                                                if (textView8 != null) {
                                                    i = R.id.tv_web_support;
                                                    TextView textView9 = (TextView) ViewBindings.findChildViewById(rootView, i);
                                                    if (textView9 != null) {
                                                        i = R.id.view_line;
                                                        // Read as a plain View, so a view of any type with
                                                        // this id is accepted.
                                                        View view = ViewBindings.findChildViewById(rootView, i);
                                                        if (view != null) {
                                                            return new FragmentSupportCodeBinding((ConstraintLayout) rootView, imageView, constraintLayout, progressBar, linearLayout, textView, textView2, textView3, textView4, textView5, textView6, textView7, textView8, textView9, view);
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName turns the numeric id into its full name in the package:type/entry form,
        // so the message shows the layout id rather than a raw number.
        String missingId = rootView.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public static FragmentSupportCodeBinding inflate(LayoutInflater inflater) {
        // With no parent, the inflated root gets no layout params from a parent and is not
        // attached anywhere.
        return inflate(inflater, null, false);
    }

    public static FragmentSupportCodeBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // The parent is passed only so that the root's layout params are built from it. Attaching
        // is always turned off here and done by hand below, so that bind receives the layout root
        // and not the parent, which inflate returns when it attaches.
        View root = inflater.inflate(R.layout.fragment_support_code, parent, false);
        if (attachToParent) {
            // When attachToParent is true, parent must be non-null, or this line throws
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }
}
