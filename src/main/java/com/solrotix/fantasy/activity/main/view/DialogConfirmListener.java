/*
 * Handles a dialog button press by dismissing the dialog and then sending a PageStarted intent to
 * the main view; the index of the pressed button is ignored.
 */
package com.solrotix.fantasy.activity.main.view;

import android.content.DialogInterface;

public final class DialogConfirmListener implements DialogInterface.OnClickListener {
    public final MainActivityView view;

    public DialogConfirmListener(MainActivityView mainActivityView) {
        this.view = mainActivityView;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        dialogInterface.dismiss();
        this.view.produceIntent(MainViewIntent.PageStarted.INSTANCE);
    }
}
