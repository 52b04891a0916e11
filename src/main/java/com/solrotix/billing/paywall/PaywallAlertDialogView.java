/*
 * Defines the outcomes a paywall alert dialog can show and the callbacks that such a dialog's host
 * supplies for dismissing, choosing and logging in.
 */
package com.solrotix.billing.paywall;

import android.content.Context;
import android.content.DialogInterface;

public interface PaywallAlertDialogView {
    enum State {
        PURCHASE_SUCCESS,
        CONNECT_SUCCESS,
        RESTORE_SUCCESS,
        PURCHASE_ERROR,
        RESTORE_PROMPT,
        RESTORE_ERROR,
        ALREADY_CONNECTED,
        ALREADY_ACTIVE,
        GENERIC_PURCHASE_ERROR,
        GENERIC_RESTORE_ERROR,
        PAYWALL_REGION_ERROR,
    }

    Context getContext();

    void notifyDismiss();

    /**
     * isDismiss picks which choice listener the host returns, so one dialog can request different
     * button behaviors.
     */
    DialogInterface.OnClickListener getChoiceClickListener(boolean isDismiss);

    void notifyLogin();

    DialogInterface.OnClickListener getLoginClickListener();
}
