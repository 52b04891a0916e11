/*
 * Shows a bottom-anchored prompt that either invites the user to set up an account or, in its
 * error form, shows an error message with only a close action, chosen by the arguments set in
 * newInstance. Tapping the call-to-action cancels the five-second auto-dismiss timer posted in
 * onResume and reads the login state. If the user is logged in, the dialog closes and starts the
 * optional pending transition; otherwise mAwaitingLogin is set and a login navigation event is
 * dispatched. While that flag is set, dismissDialog does nothing, and each resume checks login
 * state again so that a finished login closes the prompt.
 */
package com.solrotix.billing.nudge;

import android.app.Dialog;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import com.solrotix.billing.R;
import com.newrelic.agent.android.api.v2.TraceFieldInterface;
import com.newrelic.agent.android.instrumentation.Instrumented;
import com.newrelic.agent.android.tracing.TraceMachine;

import unnamed.AppComponents;
import unnamed.Logger;
import unnamed.LoginNavigationEvent;
import unnamed.NavigationDispatcher;
import unnamed.PendingTransition;
import unnamed.TranslationManager;

/**
 * Bottom dialog prompting the user to set up an account.
 */
@Instrumented
public class AccountLinkPromptDialogFragment extends DialogFragment implements TraceFieldInterface {
    private static final String TAG = "AccountLinkPromptDialogFragment";

    /**
     * Argument keys written by newInstance and read back in onCreateView.
     */
    private static final String ARG_IS_ERROR_FRAGMENT = "is_error_fragment";
    private static final String ARG_IS_TABLET = "is_tablet";

    public TextView mDismissText, mPromptText, mTopPrompt;
    public Button mCTAButton;
    /**
     * Set to true only when the call-to-action is tapped while logged out. It blocks dismissDialog
     * and makes onResume observe login state again.
     */
    public boolean mAwaitingLogin = false;
    /**
     * Holds the pending auto-dismiss runnable, so removeCallbacksAndMessages(null) cancels the
     * timer.
     */
    public final Handler handler = new Handler();
    public boolean isTablet;

    /**
     * Optional follow-up step started after a login-driven dismiss and cancelled when the view is
     * destroyed.
     */
    @Nullable
    public PendingTransition pendingTransition;

    /**
     * Target of the runnable posted in onResume, so timer dismissals pass through the
     * mAwaitingLogin guard.
     */
    public static void dismissOnTimeout(AccountLinkPromptDialogFragment fragment) {
        fragment.dismissDialog();
    }

    public final void dismissDialog() {
        // Prevent any auto dismiss actions if we're awaiting login
        if (mAwaitingLogin) {
            return;
        }
        Logger.debug(TAG, "Dismissing dialog");
        // Cancel any auto dismiss task
        handler.removeCallbacksAndMessages(null);
        // dismissAllowingStateLoss lets the dismiss go through even after state has been saved;
        // the activity and detach checks skip it once the fragment has lost its host.
        if (getActivity() != null && !isDetached()) {
            dismissAllowingStateLoss();
        }
    }

    /**
     * Unlike dismissDialog, this ignores mAwaitingLogin, because it runs once login has succeeded.
     * It closes the dialog before starting the transition.
     */
    public final void transitionAndDismiss() {
        Logger.debug(TAG, "Transitioning");
        if (getActivity() != null && !isDetached()) {
            dismissAllowingStateLoss();
        }
        if (pendingTransition != null) {
            pendingTransition.start();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        TraceMachine.startTracing("AccountLinkPromptDialogFragment");
        try {
            // A NoSuchFieldError from tracing is swallowed so that creating the dialog carries on.
            TraceMachine.enterMethod(null, "AccountLinkPromptDialogFragment#onCreate", null);
        } catch (NoSuchFieldError e) {
        }
        Logger.debug(TAG, "Created Dialog");
        super.onCreate(savedInstanceState);
        // The style must be set here because onCreate runs before the framework builds the dialog
        // that uses it.
        setStyle(STYLE_NORMAL, R.style.AlertDialogTheme);
        TraceMachine.exitMethod();
    }

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstance) {
        try {
            TraceMachine.enterMethod(null, "AccountLinkPromptDialogFragment#onCreateView", null);
        } catch (NoSuchFieldError e) {
        }
        View view;
        view = inflater.inflate(R.layout.dialog_account_link_prompt, container);

        mDismissText = (TextView) view.findViewById(R.id.dismissText);
        mDismissText.setOnClickListener((View v) -> dismissDialog());

        mPromptText = (TextView) view.findViewById(R.id.promptText);
        mTopPrompt = (TextView) view.findViewById(R.id.top_prompt);

        mCTAButton = (Button) view.findViewById(R.id.ctaButton);
        // Clearing the handler first keeps the timer from closing the prompt while the login
        // decision is pending.
        mCTAButton.setOnClickListener((View v) -> {

            // Stop auto dismiss task
            handler.removeCallbacksAndMessages(null);

            AppComponents.accountManager.getLoginState().observe(loginState -> {
                if (loginState.loggedIn) {
                    transitionAndDismiss();
                }
                else {
                    // The flag is set before navigating away, so the prompt survives timer ticks
                    // while the login screen is shown.
                    mAwaitingLogin = true;

                    FragmentActivity activity = getActivity();
                    if (activity != null) {
                        NavigationDispatcher.getInstance().dispatch(new LoginNavigationEvent(activity));
                    }
                }
            });

        });

        // A missing arguments bundle counts as the phone layout; the value is used in onStart.
        isTablet = getArguments() != null && getArguments().getBoolean(ARG_IS_TABLET);

        TranslationManager tm = AppComponents.localization.getTranslationManager();

        // The error form hides the call-to-action and leaves mTopPrompt with its layout text.
        if (getArguments() != null && getArguments().getBoolean(ARG_IS_ERROR_FRAGMENT)) {
            // Error state
            mCTAButton.setVisibility(View.GONE);
            mDismissText.setText(tm.getTranslation("base.close"));
            mPromptText.setText(tm.getTranslation("iap.Account_Set_Up_Error_Text"));
        }
        else {
            // Account Linking
            mDismissText.setText(tm.getTranslation("iap.Maybe_Later"));
            mCTAButton.setText(tm.getTranslation("paywall.setup_account"));
            mTopPrompt.setText(tm.getTranslation("paywall.device.message_headline"));
            mPromptText.setText(tm.getTranslation("paywall.device.message_text"));
        }

        Dialog dialog = getDialog();
        dialog.setCanceledOnTouchOutside(true);

        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // MATCH_PARENT here is later replaced in onStart by a WRAP_CONTENT height. The BOTTOM
        // gravity then keeps the shorter window at the foot of the screen.
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        dialog.getWindow().getAttributes().windowAnimations = R.style.AcctLinkPromptDialogAnimation;
        dialog.getWindow().getAttributes().gravity = Gravity.BOTTOM;
        TraceMachine.exitMethod();
        return view;
    }

    @Override
    public void onDestroyView() {
        if (pendingTransition != null) {
            pendingTransition.cancel();
        }
        super.onDestroyView();
    }

    @Override
    public void onStart() {
        super.onStart();
        // On tablets the width comes from a dimension resource. On phones the current width, which
        // is MATCH_PARENT from onCreateView, is kept and only the height shrinks to fit the
        // content.
        Dialog d = getDialog();
        Window w = d.getWindow();
        if (w != null) {
            if (isTablet) {
                w.setLayout(getResources().getDimensionPixelSize(R.dimen.account_link_max_width),
                        ViewGroup.LayoutParams.WRAP_CONTENT);
            }
            else {
                w.setLayout(w.getAttributes().width, ViewGroup.LayoutParams.WRAP_CONTENT);
            }
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Dialog dialog = getDialog();
        if (dialog.getWindow() != null) {
            Window window = dialog.getWindow();
            // Removes the default window background so that only the inflated layout is drawn.
            window.setBackgroundDrawableResource(android.R.color.transparent);
        }

    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onResume() {
        super.onResume();

        Logger.debug(TAG, String.format("resuming, state=%s", mAwaitingLogin));
        // If the user comes back from the login flow, the login state is read again and a login
        // closes the prompt. If the user is still logged out, the flag stays true.
        if (mAwaitingLogin) {
            AppComponents.accountManager.getLoginState().observe(loginState -> {
                if (loginState.loggedIn) {
                    transitionAndDismiss();
                }
            });
        }
        else {
            mAwaitingLogin = false;
        }

        // Auto-dismiss handler
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                AccountLinkPromptDialogFragment.dismissOnTimeout(AccountLinkPromptDialogFragment.this);
            }
        }, 5000L);
    }

    /**
     * Packs both flags into arguments so they are read back in onCreateView.
     */
    public static AccountLinkPromptDialogFragment newInstance(boolean isError, boolean isTabletLayout) {
        Bundle args = new Bundle();
        args.putBoolean(ARG_IS_ERROR_FRAGMENT, isError);
        args.putBoolean(ARG_IS_TABLET, isTabletLayout);

        AccountLinkPromptDialogFragment prompt = new AccountLinkPromptDialogFragment();
        prompt.setArguments(args);
        return prompt;
    }
}
