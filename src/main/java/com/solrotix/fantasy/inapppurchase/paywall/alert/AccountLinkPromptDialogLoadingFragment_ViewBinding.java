/*
 * Assigns the loading text and progress bar fields of AccountLinkPromptDialogLoadingFragment by id
 * and nulls them on unbind.
 */
package com.solrotix.fantasy.inapppurchase.paywall.alert;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solrotix.fantasy.lm.R;

public class AccountLinkPromptDialogLoadingFragment_ViewBinding implements Unbinder {
    private AccountLinkPromptDialogLoadingFragment target;

    @UiThread
    public AccountLinkPromptDialogLoadingFragment_ViewBinding(AccountLinkPromptDialogLoadingFragment target, View source) {
        this.target = target;
        target.dismissText = Utils.findRequiredViewAsType(source, R.id.tv_loading_text, "field 'dismissText'", TextView.class);
        // The progress bar is looked up with an id from a separate R class. A missing id, or a
        // view that is not a ProgressBar, makes the lookup throw.
        target.progressBar = Utils.findRequiredViewAsType(source, com.solrotix.vod.R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        AccountLinkPromptDialogLoadingFragment target = this.target;
        // Guards against a second unbind, which throws IllegalStateException.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.dismissText = null;
        target.progressBar = null;
    }
}
