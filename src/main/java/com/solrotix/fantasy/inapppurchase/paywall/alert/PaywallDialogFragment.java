/*
 * Builds an AlertDialog for the state stored in the fragment's arguments and routes its buttons
 * back to an optional listener. newInstance and resetState write the state's enum name into the
 * argument bundle. onCreateDialog reads the name back with State.valueOf, creates a
 * PaywallAlertDialogPresenter to reach translations, and chooses the title, message and buttons
 * for that state. Button handlers come from getChoiceClickListener and getLoginClickListener,
 * which dismiss the dialog and then call the listener; a cancel goes through notifyDismiss. Each
 * listener call is skipped when no listener is set, so the dialog still closes but nothing else
 * happens.
 */
package com.solrotix.fantasy.inapppurchase.paywall.alert;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.solrotix.billing.paywall.PaywallAlertDialogView;

import unnamed.PaywallAlertDialogPresenter;

/**
 * The older paywall's alert dialog: it shows the alert of one {@link PaywallAlertDialogView.State}, with
 * the paywall's translations, and reports the user's choice to its {@link PaywallDialogListener}. One
 * instance is reused by the paywall screen, which sets a new state and listener before adding it again.
 */
public class PaywallDialogFragment extends DialogFragment implements PaywallAlertDialogView {

    /**
     * Key under which the State's enum name is kept in the argument bundle.
     */
    private static final String ARG_STATE = "argState";

    /**
     * Kept only in memory and not in the arguments, so after the fragment is recreated it stays
     * null until the paywall sets it again; every callback below checks for that.
     */
    @Nullable
    private PaywallDialogListener paywallDialogListener;

    /**
     * Same as a new fragment followed by resetState, so the state is already in the arguments
     * before the fragment is first shown.
     */
    public static PaywallDialogFragment newInstance(@NonNull State state) {
        PaywallDialogFragment fragment = new PaywallDialogFragment();
        fragment.resetState(state);
        return fragment;
    }

    /**
     * Sets the alert to show the next time the dialog is created.
     */
    public void resetState(@NonNull State state) {
        // The arguments are set once, before the fragment is first added; later states go into the same
        // bundle, which the dialog reads again each time it is created.
        if (getArguments() == null) {
            setArguments(new Bundle());
        }
        // Stores name() rather than the enum itself so that onCreateDialog can rebuild it with
        // State.valueOf; for example, RESTORE_ERROR is stored as the string "RESTORE_ERROR".
        getArguments().putString(ARG_STATE, state.name());
    }

    public void setPaywallDialogListener(@Nullable PaywallDialogListener paywallDialogListener) {
        this.paywallDialogListener = paywallDialogListener;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // A new presenter is made for each dialog, and it is used here only for its translation
        // lookup by key.
        PaywallAlertDialogPresenter presenter = new PaywallAlertDialogPresenter(this);
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        // Throws if the arguments are null, hold no state, or hold a name that matches no State
        // constant. A fragment created without newInstance or resetState therefore fails here.
        State state = State.valueOf(getArguments().getString(ARG_STATE));
        // The boolean passed to getChoiceClickListener reaches the listener as finish. It is true
        // for the three success states and PAYWALL_REGION_ERROR, and false for the error states,
        // RESTORE_PROMPT, ALREADY_CONNECTED and ALREADY_ACTIVE. Any State not listed falls through
        // and yields a dialog with no title, message or buttons.
        switch (state) {
            case PURCHASE_SUCCESS:
                builder.setTitle(presenter.translations.getTranslation("iap.Purchase_Confirmation"));
                builder.setPositiveButton(presenter.translations.getTranslation("paywall.alert.click.ok"), getChoiceClickListener(true));
                break;
            case CONNECT_SUCCESS:
                builder.setTitle(presenter.translations.getTranslation("paywall.alert.connect.success.title"));
                builder.setMessage(presenter.translations.getTranslation("paywall.alert.connect.success.message"));
                builder.setPositiveButton(presenter.translations.getTranslation("paywall.alert.click.ok"), getChoiceClickListener(true));
                builder.setNeutralButton(presenter.translations.getTranslation("paywall.alert.connect.success.login"), getLoginClickListener());
                break;
            case RESTORE_SUCCESS:
                builder.setTitle(presenter.translations.getTranslation("paywall.alert.restore.success.title"));
                builder.setMessage(presenter.translations.getTranslation("paywall.alert.restore.success.message"));
                builder.setPositiveButton(presenter.translations.getTranslation("paywall.alert.click.ok"), getChoiceClickListener(true));
                break;
            // Both purchase-error states share one message and one dismiss button.
            case PURCHASE_ERROR:
            case GENERIC_PURCHASE_ERROR:
                builder.setMessage(presenter.translations.getTranslation("iap.Unexpected_Error"));
                builder.setNegativeButton(presenter.translations.getTranslation("paywall.alert.click.dismiss"), getChoiceClickListener(false));
                break;
            case RESTORE_PROMPT:
                builder.setTitle(presenter.translations.getTranslation("iap.Purchase_Error"));
                builder.setMessage(presenter.translations.getTranslation("paywall.alert.restore.prompt.message"));
                builder.setNegativeButton(presenter.translations.getTranslation("paywall.alert.click.dismiss"), getChoiceClickListener(false));
                break;
            case RESTORE_ERROR:
                // The restore error offers a call to the support phone besides closing.
                builder.setTitle(presenter.translations.getTranslation("paywall.alert.restore.error.title"));
                builder.setMessage(presenter.translations.getTranslation("paywall.alert.restore.error.message"));
                builder.setPositiveButton(presenter.translations.getTranslation("paywall.alert.restore.error.support.phone"), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (paywallDialogListener != null) {
                            paywallDialogListener.makePhoneCallToSupport();
                        }
                    }
                });
                builder.setNegativeButton(presenter.translations.getTranslation("paywall.alert.click.close"), getChoiceClickListener(false));
                break;
            case GENERIC_RESTORE_ERROR:
                builder.setMessage(presenter.translations.getTranslation("iap.Restore_Error"));
                builder.setNegativeButton(presenter.translations.getTranslation("paywall.alert.click.dismiss"), getChoiceClickListener(false));
                break;
            // Here login is the positive action, and the negative button keeps the paywall open
            // with finish false.
            case ALREADY_CONNECTED:
                builder.setTitle(presenter.translations.getTranslation("paywall.alert.alreadyConnected.title"));
                builder.setMessage(presenter.translations.getTranslation("iap.Subscription_Already_Connected_Text"));
                builder.setPositiveButton(presenter.translations.getTranslation("paywall.alert.click.login"), getLoginClickListener());
                builder.setNegativeButton(presenter.translations.getTranslation("paywall.alert.click.notnow"), getChoiceClickListener(false));
                break;
            case ALREADY_ACTIVE:
                builder.setTitle(presenter.translations.getTranslation("paywall.alert.alreadyActive.title"));
                builder.setMessage(presenter.translations.getTranslation("paywall.alert.alreadyActive.message"));
                builder.setPositiveButton(presenter.translations.getTranslation("paywall.alert.click.ok"), getChoiceClickListener(false));
                break;
            case PAYWALL_REGION_ERROR:
                builder.setMessage(presenter.translations.getTranslation("iap.restricted_country"));
                builder.setPositiveButton(presenter.translations.getTranslation("paywall.alert.click.ok"), getChoiceClickListener(true));
                break;
        }
        return builder.create();
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        super.onCancel(dialog);
        // Backing out of the alert closes it as a dismiss that keeps the paywall open.
        notifyDismiss();
    }

    @Override
    public void notifyDismiss() {
        // Reports finish as false, the same answer the dismiss-type buttons give.
        if (paywallDialogListener != null) {
            paywallDialogListener.onDialogDismiss(false);
        }
    }

    @Override
    public DialogInterface.OnClickListener getChoiceClickListener(final boolean isDismiss) {
        return new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Dismisses first and then reports. Dismissing through a button does not trigger
                // onCancel, so one answer is never reported twice.
                dialog.dismiss();
                if (paywallDialogListener != null) {
                    paywallDialogListener.onDialogDismiss(isDismiss);
                }
            }
        };
    }

    @Override
    public void notifyLogin() {
        if (paywallDialogListener != null) {
            paywallDialogListener.onDialogLogin();
        }
    }

    @Override
    public DialogInterface.OnClickListener getLoginClickListener() {
        return new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Login buttons send no dismiss answer; only onDialogLogin is called.
                dialog.dismiss();
                notifyLogin();
            }
        };
    }

    /**
     * What the paywall does with the user's answer to an alert.
     */
    public interface PaywallDialogListener {
        /**
         * @param finish whether the alert's answer closes the paywall
         */
        void onDialogDismiss(boolean finish);

        /**
         * In this class, it is called by the login buttons of CONNECT_SUCCESS and
         * ALREADY_CONNECTED.
         */
        void onDialogLogin();

        /**
         * In this class, it is called only from the positive button of the RESTORE_ERROR alert.
         */
        void makePhoneCallToSupport();

        void makeTweetToSupport();
    }
}
