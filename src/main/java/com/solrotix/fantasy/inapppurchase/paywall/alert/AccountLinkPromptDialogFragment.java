/*
 * Shows the account-link prompt at the bottom of the screen. It appears either as an offer to set
 * up an account or, when newInstance gets true, as an error message with only a close option. Its
 * outcome drives the PaywallDialogStateMachine set through setDialogStateMachine: the set-up
 * button calls nextState once the user is logged in, while the dismiss text or a five-second idle
 * timer calls cancel. If the user is not logged in, the button starts a login flow and sets
 * isLoggingIn, and the next onResume advances the machine if the login succeeded.
 */
package com.solrotix.fantasy.inapppurchase.paywall.alert;

import android.app.Dialog;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.solrotix.fantasy.inapppurchase.ConfigManagerProvider;
import com.solrotix.fantasy.inapppurchase.TranslationManager;
import com.solrotix.fantasy.inapppurchase.UserManager;
import com.solrotix.fantasy.lm.R;
import com.solrotix.onboarding.espnonboarding.EspnUserManager;
import com.solrotix.utilities.LogHelper;

public class AccountLinkPromptDialogFragment extends DialogFragment {
    /**
     * Argument key for the error flag. A missing bundle or key counts as false, which gives the
     * normal prompt.
     */
    private static final String ERROR_KEY = "is_error_fragment";
    private static final String TAG = "AccountLinkPromptDialogFragment";

    private static final int dismissDelay = 5000;

    @BindView(R.id.dismissText) TextView dismissText;
    @BindView(R.id.promptText) TextView promptText;
    @BindView(R.id.top_prompt) TextView topPromptText;
    @BindView(R.id.ctaButton) Button ctaButton;

    private Unbinder unbinder;
    /**
     * True from the start of a login flow until the next onResume. While it is set, dismissDialog
     * returns at once, so the idle timer cannot cancel the machine during login.
     */
    private boolean isLoggingIn = false;

    private final Handler handler = new Handler();
    @Nullable
    private PaywallDialogStateMachine paywallDialogStateMachine;

    public static AccountLinkPromptDialogFragment newInstance(boolean isErrorFragment) {
        Bundle args = new Bundle();
        args.putBoolean(ERROR_KEY, isErrorFragment);
        AccountLinkPromptDialogFragment fragment = new AccountLinkPromptDialogFragment();
        fragment.setArguments(args);
        return fragment;
    }

    public void setDialogStateMachine(PaywallDialogStateMachine paywallDialogStateMachine) {
        this.paywallDialogStateMachine = paywallDialogStateMachine;
    }

    /**
     * Moves the state machine to its error state, and does nothing if no machine was set.
     */
    public void showError() {
        if (this.paywallDialogStateMachine != null) {
            this.paywallDialogStateMachine.toError();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        LogHelper.i(TAG, "Created Dialog");
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NORMAL, R.style.AlertDialogTheme);
    }

    @Override public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        Dialog dialog = getDialog();
        if (dialog.getWindow() != null) {
            dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_account_link_prompt, container);
        unbinder = ButterKnife.bind(this, view);

        TranslationManager translationManager = ConfigManagerProvider.getInstance().getTranslationManager();

        // In error mode the call-to-action button is hidden, and topPromptText keeps whatever text
        // the layout gives it.
        if (getArguments() != null && getArguments().getBoolean(ERROR_KEY)) {
            ctaButton.setVisibility(View.GONE);
            dismissText.setText(translationManager.getTranslation("base.close"));
            promptText.setText(translationManager.getTranslation("iap.Account_Set_Up_Error_Text"));
        } else {
            dismissText.setText(translationManager.getTranslation("iap.Maybe_Later"));
            ctaButton.setText(translationManager.getTranslation("paywall.setup_account"));

            topPromptText.setText(translationManager.getTranslation("paywall.device.message_headline"));
            promptText.setText(translationManager.getTranslation("paywall.device.message_text"));
        }

        Dialog dialog = getDialog();
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        dialog.getWindow().getAttributes().windowAnimations = R.style.AcctLinkPromptDialogAnimation;
        dialog.getWindow().getAttributes().gravity = Gravity.BOTTOM;

        return view;
    }

    @OnClick(R.id.dismissText)
    public void dismissDialog() {
        if (isLoggingIn) return;

        LogHelper.i(TAG, "Dismissing dialog");
        // Clears the pending idle timer so it cannot call this method again after a tap.
        handler.removeCallbacksAndMessages(null);
        // cancel is only reached while the fragment is still attached to an activity.
        if (getActivity() != null && !isDetached()) {
            dismissAllowingStateLoss();
            if (paywallDialogStateMachine != null) {
                paywallDialogStateMachine.cancel();
            }
        }
    }

    @OnClick(R.id.ctaButton)
    public void linkAccount() {
        // Stops the idle timer before acting, so a tap near the five-second mark is not followed
        // by an automatic cancel.
        handler.removeCallbacksAndMessages(null);

        if (EspnUserManager.getInstance().isLoggedIn()) {
            transition();
        } else {
            // Set before the login starts so that the next onResume checks the result. If
            // getActivity returns null, the flag is still set but no login starts.
            isLoggingIn = true;
            FragmentActivity activity = getActivity();
            if (activity != null) {
                UserManager.getInstance().initLoginForDtc(activity);
            }
        }
    }

    private void transition() {
        LogHelper.i(TAG, "Transitioning");
        if (getActivity() != null && !isDetached()) {
            dismissAllowingStateLoss();
        }
        // Unlike dismissDialog, this advances the state machine even when the fragment is no
        // longer attached and the dismiss was skipped.
        if (paywallDialogStateMachine != null) {
            paywallDialogStateMachine.nextState();
        }
    }

    @Override public void onStart() {
        super.onStart();

        Dialog dialog = getDialog();
        if (dialog.getWindow() == null) return;

        // WRAP_CONTENT height makes the prompt take only the space its content needs, while it
        // keeps the width from onCreateView.
        dialog.getWindow().setLayout(dialog.getWindow().getAttributes().width, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public void onResume() {
        super.onResume();

        LogHelper.i(TAG, String.format("resuming, state=%s", isLoggingIn));

        // On return from a login flow, the machine advances only if the user is now logged in. The
        // flag is cleared either way, so after a failed login the prompt stays up and is open to
        // the idle timer again.
        if (isLoggingIn) {
            if (EspnUserManager.getInstance().isLoggedIn()) {
                transition();
            }
            isLoggingIn = false;
        }

        // Every resume posts a fresh five-second timer that calls dismissDialog, which cancels the
        // machine unless a login is pending.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                dismissDialog();
            }
        }, dismissDelay);
    }

    @Override
    public void onDestroyView() {
        unbinder.unbind();
        super.onDestroyView();
    }
}
