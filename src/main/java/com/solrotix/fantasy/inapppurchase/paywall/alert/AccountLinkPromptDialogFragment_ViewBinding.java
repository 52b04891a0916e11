/*
 * Connects AccountLinkPromptDialogFragment to its inflated layout. It assigns the four view fields
 * by id, sends clicks on the dismiss text to dismissDialog and clicks on the call-to-action button
 * to linkAccount. The two clickable views are kept in fields so that unbind can remove their
 * listeners.
 */
package com.solrotix.fantasy.inapppurchase.paywall.alert;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solrotix.fantasy.lm.R;

public class AccountLinkPromptDialogFragment_ViewBinding implements Unbinder {
    private AccountLinkPromptDialogFragment target;

    private View dismissTextView;
    private View ctaButtonView;

    @UiThread
    public AccountLinkPromptDialogFragment_ViewBinding(final AccountLinkPromptDialogFragment target, View source) {
        this.target = target;
        // One lookup serves both the field and the click handler, and findRequiredView throws if
        // the id is absent.
        View view = Utils.findRequiredView(source, R.id.dismissText, "field 'dismissText' and method 'dismissDialog'");
        target.dismissText = Utils.castView(view, R.id.dismissText, "field 'dismissText'", TextView.class);
        dismissTextView = view;
        // DebouncingOnClickListener ignores further clicks until the first one has been handled on
        // the main thread, so a fast double tap gives a single dismissDialog call.
        dismissTextView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.dismissDialog();
            }
        });
        target.promptText = Utils.findRequiredViewAsType(source, R.id.promptText, "field 'promptText'", TextView.class);
        target.topPromptText = Utils.findRequiredViewAsType(source, R.id.top_prompt, "field 'topPromptText'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ctaButton, "field 'ctaButton' and method 'linkAccount'");
        target.ctaButton = Utils.castView(view, R.id.ctaButton, "field 'ctaButton'", Button.class);
        ctaButtonView = view;
        ctaButtonView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.linkAccount();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        AccountLinkPromptDialogFragment target = this.target;
        // Throws on a second unbind. After the first unbind, target and both click listeners are
        // released, so the views no longer call into the fragment.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.dismissText = null;
        target.promptText = null;
        target.topPromptText = null;
        target.ctaButton = null;

        dismissTextView.setOnClickListener(null);
        dismissTextView = null;
        ctaButtonView.setOnClickListener(null);
        ctaButtonView = null;
    }
}
