/*
 * Wraps the modal_buttons layout, giving typed access to its ConstraintLayout root and the
 * negativeButton and positiveButton MaterialButtons. inflate creates the layout detached, attaches
 * it by hand when asked, and hands the root to bind. bind resolves both buttons and throws if
 * either is absent, so both fields are non-null in any binding it returns.
 */
package com.evtetec.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evtetec.common.R;
import com.google.android.material.button.MaterialButton;

public final class ModalButtonsBinding implements ViewBinding {
    @androidx.annotation.NonNull
    private final ConstraintLayout rootView;

    @androidx.annotation.NonNull
    public final MaterialButton negativeButton;

    @androidx.annotation.NonNull
    public final MaterialButton positiveButton;

    private ModalButtonsBinding(@androidx.annotation.NonNull ConstraintLayout rootView,
                                @androidx.annotation.NonNull MaterialButton negativeButton,
                                @androidx.annotation.NonNull MaterialButton positiveButton) {
        this.rootView = rootView;
        this.negativeButton = negativeButton;
        this.positiveButton = positiveButton;
    }

    @Override
    @androidx.annotation.NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @androidx.annotation.NonNull
    public static ModalButtonsBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
        // Same as inflate(inflater, null, false): there is no parent to supply layout params, and
        // nothing is attached.
        return inflate(inflater, null, false);
    }

    @androidx.annotation.NonNull
    public static ModalButtonsBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is fixed at false, so root is the layout's own ConstraintLayout. parent
        // only supplies layout params until addView, which needs parent to be non-null.
        android.view.View root = inflater.inflate(R.layout.modal_buttons, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @androidx.annotation.NonNull
    public static ModalButtonsBinding bind(@androidx.annotation.NonNull android.view.View rootView) {
        // Any missing child view breaks out with its id for the error message.
        int id;
        // negativeButton is looked up first; if both buttons are missing, id still holds
        // R.id.negativeButton at the break, so only that one is named.
        missingId: {
            id = R.id.negativeButton;
            com.google.android.material.button.MaterialButton negativeButton = (com.google.android.material.button.MaterialButton) ViewBindings.findChildViewById(rootView, id);
            if (negativeButton == null) {
                break missingId;
            }
            id = R.id.positiveButton;
            com.google.android.material.button.MaterialButton positiveButton = (com.google.android.material.button.MaterialButton) ViewBindings.findChildViewById(rootView, id);
            if (positiveButton == null) {
                break missingId;
            }

            // Throws ClassCastException if rootView is not a ConstraintLayout.
            return new ModalButtonsBinding((ConstraintLayout) rootView, negativeButton, positiveButton);
        }
        // getResourceName turns the int id into its full package:type/entry name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
