package com.solrotix.fantasy.inapppurchase.paywall.alert;

/**
 * The older paywall's post-purchase dialog flow (account-link prompt, linking, success or error), driven by
 * its dialogs: besides cancelling the flow, as the newer paywall's dialogs do, they move it on to the next
 * dialog or to the error prompt.
 */
public interface PaywallDialogStateMachine extends com.evtetec.paywall.paywall.nudge.PaywallDialogStateMachine {

    /**
     * Shows the dialog that follows the current one.
     */
    void nextState();

    /**
     * Drops the running step and shows the error prompt.
     */
    void toError();
}
