/*
 * Builds an AlertDialog whose title, message and buttons are chosen from a State kept as a string
 * in the fragment arguments, with all text taken from the presenter's translations. setState must
 * run before the dialog is created, because onCreateDialog reads the argument back with
 * State.valueOf. The presenter is created in onCreate with this fragment passed in. The button
 * listeners and link spans used by each state are obtained through the presenter. This fragment
 * forwards choices, login requests and dismissal to an optional PaywallActionListener, and does
 * nothing when no listener is set.
 */
package com.solrotix.billing.paywall;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.newrelic.agent.android.api.v2.TraceFieldInterface;
import com.newrelic.agent.android.instrumentation.Instrumented;
import com.newrelic.agent.android.tracing.TraceMachine;

import unnamed.LoginLinkSpan;
import unnamed.PaywallAlertDialogPresenter;
import unnamed.SupportPhoneSpan;

@Instrumented
public class PaywallDialogFragment extends DialogFragment implements PaywallAlertDialogView, TraceFieldInterface {
    /**
     * Created in onCreate, which the fragment lifecycle runs before onCreateDialog reads it.
     */
    public PaywallAlertDialogPresenter presenter;
    @Nullable
    public PaywallActionListener listener;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        TraceMachine.startTracing("PaywallDialogFragment");
        try {
            TraceMachine.enterMethod(null, "PaywallDialogFragment#onCreate", null);
        } catch (NoSuchFieldError e) {
        }
        super.onCreate(savedInstanceState);
        this.presenter = new PaywallAlertDialogPresenter(this);
        TraceMachine.exitMethod();
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        PaywallAlertDialogPresenter presenter = this.presenter;
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        // Fails when no arguments or no state string were set. setState stores the name that
        // valueOf needs here.
        State state = State.valueOf(getArguments().getString("argState"));
        // Branches are chosen by the State's declaration position, not by name. Reordering or
        // inserting constants in State changes which dialog each state produces.
        switch (state.ordinal()) {
            case 0: {
                // Gives an empty title, message and positive-button label with no click listener.
                builder.setTitle("").setMessage("").setPositiveButton("", null);
                break;
            }
            case 1: {
                Context context = presenter.view.getContext();
                builder.setTitle(presenter.translations.getTranslation("paywall.alert.connect.success.title"));
                TextView messageView = presenter.createMessageView(builder.getContext());
                SpannableStringBuilder message = new SpannableStringBuilder(presenter.translations.getTranslation("paywall.alert.connect.success.message"));
                // The span starts where the success message ends. For example, a 40-character
                // message and a 6-character login text give a span from 40 to 46, covering only
                // the login text.
                int start = message.length();
                String loginText = presenter.translations.getTranslation("paywall.alert.connect.success.login");
                message.append(loginText);
                // SPAN_EXCLUSIVE_EXCLUSIVE: text appended right after the span does not
                // take on the link.
                message.setSpan(new LoginLinkSpan(presenter, context), start, loginText.length() + start, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                messageView.setText(message);
                builder.setView(messageView);
                // The choice listener gets true here, so the listener's onChoice reports a dismiss
                // choice.
                builder.setPositiveButton(presenter.translations.getTranslation("paywall.alert.click.ok"), presenter.view.getChoiceClickListener(true));
                break;
            }
            case 2: {
                builder.setTitle(presenter.translations.getTranslation("paywall.alert.restore.success.title"));
                builder.setMessage(presenter.translations.getTranslation("paywall.alert.restore.success.message"));
                builder.setPositiveButton(presenter.translations.getTranslation("paywall.alert.click.ok"), presenter.view.getChoiceClickListener(true));
                break;
            }
            case 3: {
                // Like the first state, this gives empty text and a button with no listener.
                builder.setTitle("");
                builder.setMessage("");
                builder.setPositiveButton("", null);
                break;
            }
            case 4: {
                builder.setTitle(presenter.translations.getTranslation("iap.Purchase_Error"));
                builder.setMessage(presenter.translations.getTranslation("paywall.alert.restore.prompt.message"));
                // Only a negative button is shown, and its listener reports a non-dismiss choice.
                builder.setNegativeButton(presenter.translations.getTranslation("paywall.alert.click.dismiss"), presenter.view.getChoiceClickListener(false));
                break;
            }
            case 5: {
                Context context = presenter.view.getContext();
                builder.setTitle(presenter.translations.getTranslation("paywall.alert.restore.error.title"));
                SpannableStringBuilder message = new SpannableStringBuilder();
                message.append(presenter.translations.getTranslation("paywall.alert.restore.error.message"));
                TextView messageView = presenter.createMessageView(context);
                // The phone span begins right after the error message. The trailing blank lines
                // appended afterward stay outside it.
                int start = message.length();
                SupportPhoneSpan phoneSpan = new SupportPhoneSpan(presenter, context);
                String phoneText = presenter.translations.getTranslation("paywall.alert.restore.error.support.phone");
                message.append(phoneText);
                // SPAN_EXCLUSIVE_EXCLUSIVE keeps the appended newlines out of the span.
                message.setSpan(phoneSpan, start, phoneText.length() + start, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                message.append("\n\n");
                messageView.setText(message);
                builder.setView(messageView);
                builder.setPositiveButton(presenter.translations.getTranslation("paywall.alert.click.close"), presenter.view.getChoiceClickListener(false));
                break;
            }
            case 6: {
                builder.setTitle(presenter.translations.getTranslation("paywall.alert.alreadyConnected.title"));
                builder.setMessage(presenter.translations.getTranslation("iap.Subscription_Already_Connected_Text"));
                // The only state with two buttons. The positive one asks for login and the
                // negative one reports a non-dismiss choice.
                builder.setPositiveButton(presenter.translations.getTranslation("paywall.alert.click.login"), presenter.view.getLoginClickListener());
                builder.setNegativeButton(presenter.translations.getTranslation("paywall.alert.click.notnow"), presenter.view.getChoiceClickListener(false));
                break;
            }
            case 7: {
                builder.setTitle(presenter.translations.getTranslation("paywall.alert.alreadyActive.title"));
                builder.setMessage(presenter.translations.getTranslation("paywall.alert.alreadyActive.message"));
                builder.setPositiveButton(presenter.translations.getTranslation("paywall.alert.click.ok"), presenter.view.getChoiceClickListener(false));
                break;
            }
            case 8: {
                // This state and the next have no title, only a message and a dismiss button.
                builder.setMessage(presenter.translations.getTranslation("iap.Unexpected_Error"));
                builder.setNegativeButton(presenter.translations.getTranslation("paywall.alert.click.dismiss"), presenter.view.getChoiceClickListener(false));
                break;
            }
            case 9: {
                builder.setMessage(presenter.translations.getTranslation("iap.Restore_Error"));
                builder.setNegativeButton(presenter.translations.getTranslation("paywall.alert.click.dismiss"), presenter.view.getChoiceClickListener(false));
                break;
            }
            case 10: {
                builder.setMessage(presenter.translations.getTranslation("iap.restricted_country"));
                // Like the success states, this passes true to the choice listener.
                builder.setPositiveButton(presenter.translations.getTranslation("paywall.alert.click.ok"), presenter.view.getChoiceClickListener(true));
                break;
            }
            default:
                // A State beyond the listed positions gives an empty dialog with no buttons.
                break;
        }
        return builder.create();
    }

    /**
     * Reuses any existing arguments bundle, so other arguments are kept. The state is stored by
     * its string form, which onCreateDialog turns back with valueOf.
     */
    public void setState(@NonNull State state) {
        Bundle args = getArguments();
        if (null == args) {
            args = new Bundle();
        }
        args.putString("argState", state.toString());
        setArguments(args);
    }

    @Override
    public void notifyDismiss() {
        if (null != this.listener) {
            this.listener.onDismiss();
        }
    }

    @Override
    public DialogInterface.OnClickListener getChoiceClickListener(boolean isDismiss) {
        return new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                dialog.dismiss();
                if (null != PaywallDialogFragment.this.listener) {
                    PaywallDialogFragment.this.listener.onChoice(isDismiss);
                }
            }
        };
    }

    @Override
    public void notifyLogin() {
        if (null != this.listener) {
            this.listener.onLogin();
        }
    }

    @Override
    public DialogInterface.OnClickListener getLoginClickListener() {
        return new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                if (null != PaywallDialogFragment.this.listener) {
                    PaywallDialogFragment.this.listener.onLogin();
                }
            }
        };
    }

    /**
     * Callbacks set by the host: onChoice gets the flag given to the clicked button, onLogin runs
     * from the login button or notifyLogin, and onDismiss runs from notifyDismiss.
     */
    public interface PaywallActionListener {
        void onChoice(boolean isDismiss);

        void onLogin();

        void onDismiss();
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

}
