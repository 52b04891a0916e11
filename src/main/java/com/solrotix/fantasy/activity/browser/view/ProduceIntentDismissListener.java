/*
 * Dialog button listener that closes the dialog and then reports BrowserIntent.MessageShown to the
 * WebBrowserView.
 */
package com.solrotix.fantasy.activity.browser.view;

import android.content.DialogInterface;

public final class ProduceIntentDismissListener implements DialogInterface.OnClickListener {
    public final WebBrowserView browserView;

    public ProduceIntentDismissListener(WebBrowserView browserView) {
        this.browserView = browserView;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        // The dialog is dismissed first, so the view handles MessageShown with the dialog already
        // closed.
        dialogInterface.dismiss();
        BrowserIntent.MessageShown messageShown = BrowserIntent.MessageShown.INSTANCE;
        this.browserView.produceIntent(messageShown);
    }
}
