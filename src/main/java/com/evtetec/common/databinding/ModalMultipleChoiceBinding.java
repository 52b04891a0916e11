/*
 * Wraps the modal_multiple_choice layout: a ScrollView root and five descendants, which are two
 * TextViews, the RadioGroup options, and the RadioButtons firstOption and secondOption. inflate
 * creates the layout detached, attaches it to parent when asked, and passes the root to bind. bind
 * resolves all five ids by searching the root's descendants. It constructs the binding only if
 * every one is found, so no field of a returned binding is null.
 */
package com.evtetec.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evtetec.common.R;

public final class ModalMultipleChoiceBinding implements ViewBinding {
    @androidx.annotation.NonNull
    private final ScrollView rootView;

    @androidx.annotation.NonNull
    public final TextView confirmationMessage;

    @androidx.annotation.NonNull
    public final TextView confirmationTitle;

    /**
     * firstOption, options and secondOption come from separate lookups from the root, so the
     * binding does not check that the buttons sit inside options.
     */
    @androidx.annotation.NonNull
    public final RadioButton firstOption;

    @androidx.annotation.NonNull
    public final RadioGroup options;

    @androidx.annotation.NonNull
    public final RadioButton secondOption;

    private ModalMultipleChoiceBinding(@androidx.annotation.NonNull ScrollView rootView,
                                       @androidx.annotation.NonNull TextView confirmationMessage,
                                       @androidx.annotation.NonNull TextView confirmationTitle,
                                       @androidx.annotation.NonNull RadioButton firstOption,
                                       @androidx.annotation.NonNull RadioGroup options,
                                       @androidx.annotation.NonNull RadioButton secondOption) {
        this.rootView = rootView;
        this.confirmationMessage = confirmationMessage;
        this.confirmationTitle = confirmationTitle;
        this.firstOption = firstOption;
        this.options = options;
        this.secondOption = secondOption;
    }

    @Override
    @androidx.annotation.NonNull
    public ScrollView getRoot() {
        return rootView;
    }

    @androidx.annotation.NonNull
    public static ModalMultipleChoiceBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @androidx.annotation.NonNull
    public static ModalMultipleChoiceBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
        // root is the inflated ScrollView itself because attachToRoot is false; a true
        // attachToParent requires a non-null parent for addView.
        android.view.View root = inflater.inflate(R.layout.modal_multiple_choice, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @androidx.annotation.NonNull
    public static ModalMultipleChoiceBinding bind(@androidx.annotation.NonNull android.view.View rootView) {
        // Any missing child view breaks out with its id for the error message.
        int id;
        // Lookups run confirmationMessage, confirmationTitle, firstOption, options, secondOption,
        // and the first miss ends the block. For example, if the title and both radio buttons are
        // absent, id holds R.id.confirmationTitle and only that id is reported.
        missingId: {
            id = R.id.confirmationMessage;
            android.widget.TextView confirmationMessage = (android.widget.TextView) ViewBindings.findChildViewById(rootView, id);
            if (confirmationMessage == null) {
                break missingId;
            }
            id = R.id.confirmationTitle;
            android.widget.TextView confirmationTitle = (android.widget.TextView) ViewBindings.findChildViewById(rootView, id);
            if (confirmationTitle == null) {
                break missingId;
            }
            id = R.id.firstOption;
            // Each cast assumes the view with that id has the expected class. A mismatch throws
            // ClassCastException rather than the missing-view exception.
            android.widget.RadioButton firstOption = (android.widget.RadioButton) ViewBindings.findChildViewById(rootView, id);
            if (firstOption == null) {
                break missingId;
            }
            id = R.id.options;
            android.widget.RadioGroup options = (android.widget.RadioGroup) ViewBindings.findChildViewById(rootView, id);
            if (options == null) {
                break missingId;
            }
            id = R.id.secondOption;
            android.widget.RadioButton secondOption = (android.widget.RadioButton) ViewBindings.findChildViewById(rootView, id);
            if (secondOption == null) {
                break missingId;
            }

            // Throws ClassCastException if rootView is not a ScrollView.
            return new ModalMultipleChoiceBinding((ScrollView) rootView, confirmationMessage,
                    confirmationTitle, firstOption, options, secondOption);
        }
        // Reached only through a break, with id naming the first missing view; getResourceName
        // gives its full package:type/entry name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
