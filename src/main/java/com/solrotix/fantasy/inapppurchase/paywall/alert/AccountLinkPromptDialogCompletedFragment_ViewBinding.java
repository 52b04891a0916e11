/*
 * Binds the title and body TextViews of the completion dialog by view id, and nulls them again on
 * unbind.
 */
package com.solrotix.fantasy.inapppurchase.paywall.alert;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solrotix.fantasy.lm.R;

public class AccountLinkPromptDialogCompletedFragment_ViewBinding implements Unbinder {
    private AccountLinkPromptDialogCompletedFragment target;

    @UiThread
    public AccountLinkPromptDialogCompletedFragment_ViewBinding(AccountLinkPromptDialogCompletedFragment target, View source) {
        this.target = target;
        // findRequiredViewAsType throws if the id is missing from the inflated layout or if the
        // view found is not a TextView.
        target.titleText = Utils.findRequiredViewAsType(source, R.id.top_prompt, "field 'titleText'", TextView.class);
        target.bodyText = Utils.findRequiredViewAsType(source, R.id.promptText, "field 'bodyText'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        AccountLinkPromptDialogCompletedFragment target = this.target;
        // A second unbind fails here because the first one nulled target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.titleText = null;
        target.bodyText = null;
    }
}
