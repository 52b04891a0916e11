/*
 * View binding for the account_hold_activity layout. bind() requires an account_hold_elements
 * child, binds it through AccountHoldElementsBinding and reuses the root as the fragment
 * container, so a missing view in either layout ends in a NullPointerException naming its
 * resource. inflate() inflates without attaching, may add the result to the parent, then binds.
 */
package com.evtetec.paywall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evtetec.paywall.R;

public final class AccountHoldActivityBinding implements ViewBinding {
    private final View rootView;

    public final AccountHoldElementsBinding accountHoldElements;

    public final View accountHoldFragmentContainer;

    private AccountHoldActivityBinding(View rootView, AccountHoldElementsBinding accountHoldElements, View accountHoldFragmentContainer) {
        this.rootView = rootView;
        this.accountHoldElements = accountHoldElements;
        this.accountHoldFragmentContainer = accountHoldFragmentContainer;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    public static AccountHoldActivityBinding bind(View rootView) {
        int id;
        // The labelled block lets a failed lookup jump to the shared error path below while id
        // still holds the ID that was not found.
        missingId: {
            id = R.id.account_hold_elements;
            View accountHoldElements = ViewBindings.findChildViewById(rootView, id);
            if (accountHoldElements == null) {
                break missingId;
            }
            AccountHoldElementsBinding binding_accountHoldElements = AccountHoldElementsBinding.bind(accountHoldElements);
            // The root is passed twice, so accountHoldFragmentContainer and getRoot() are the same
            // View.
            return new AccountHoldActivityBinding(rootView, binding_accountHoldElements, rootView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public static AccountHoldActivityBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static AccountHoldActivityBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.account_hold_activity, parent, false);
        if (attachToParent) {
            // parent must be non-null when attachToParent is true, or this throws
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }
}
