/*
 * Shows a bottom-anchored, full-width confirmation dialog with localized title and body text, and
 * closes itself five seconds after its view is built. When that timer closes it, it advances the
 * PaywallDialogStateMachine set through setDialogStateMachine, so the machine must be set before
 * the delay runs out for the flow to move on. Views are bound in onCreateView and unbound in
 * onDestroyView, and onStart then sets the window height from a dimension resource.
 */
package com.solrotix.fantasy.inapppurchase.paywall.alert;

import android.app.Dialog;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.solrotix.fantasy.inapppurchase.ConfigManagerProvider;
import com.solrotix.fantasy.inapppurchase.TranslationManager;
import com.solrotix.fantasy.lm.R;
import com.solrotix.utilities.LogHelper;

public class AccountLinkPromptDialogCompletedFragment extends DialogFragment {
    private static final String TAG = "AccountLinkPromptDialogCompletedFragment";

    /**
     * Delay in milliseconds, as postDelayed expects, so 5000 gives a five-second auto-dismiss.
     */
    private static final int dismissDelay = 5000;

    @BindView(R.id.top_prompt) TextView titleText;
    @BindView(R.id.promptText) TextView bodyText;

    private Unbinder unbinder;
    /**
     * Runnables posted here run on the Looper of the thread that created the fragment, so the
     * delayed dismiss runs on that thread.
     */
    private final Handler handler = new Handler();
    @Nullable
    private PaywallDialogStateMachine paywallDialogStateMachine;

    public static AccountLinkPromptDialogCompletedFragment newInstance() {
        return new AccountLinkPromptDialogCompletedFragment();
    }

    public void setDialogStateMachine(PaywallDialogStateMachine paywallDialogStateMachine) {
        this.paywallDialogStateMachine = paywallDialogStateMachine;

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setStyle only takes effect before the dialog is built, which is why it runs in onCreate.
        setStyle(DialogFragment.STYLE_NORMAL, R.style.AlertDialogTheme);
        LogHelper.i(TAG, "Created Dialog");
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        Dialog dialog = getDialog();
        if (dialog.getWindow() != null) {
            dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_account_link_prompt_completed, container);
        unbinder = ButterKnife.bind(this, view);

        TranslationManager translationManager = ConfigManagerProvider.getInstance().getTranslationManager();

        titleText.setText(translationManager.getTranslation("iap.Purchase_Confirmation"));
        // The translation uses %@ placeholders, which String.format does not accept, so they
        // become %s first: a text such as "Free for %@ days" then reads "Free for 7 days". A
        // translation without a placeholder is shown unchanged, because String.format ignores
        // extra arguments.
        bodyText.setText(String.format(translationManager.getTranslation("iap.Nudge_Success_Text").replaceAll("%@", "%s"), 7));

        Dialog dialog = getDialog();
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        dialog.getWindow().getAttributes().windowAnimations = R.style.AcctLinkPromptDialogAnimation;
        dialog.getWindow().getAttributes().gravity = Gravity.BOTTOM;

        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // The timer may fire after the fragment has left its activity, and then both the
                // dismiss and the state advance are skipped. dismissAllowingStateLoss still
                // dismisses after the activity has saved its state.
                if (getActivity() != null && !isDetached()) {
                    dismissAllowingStateLoss();
                    if (paywallDialogStateMachine != null) {
                        paywallDialogStateMachine.nextState();
                    }
                }
            }
        }, dismissDelay);

        return view;
    }

    @Override public void onStart() {
        super.onStart();

        Dialog dialog = getDialog();
        if (dialog.getWindow() == null) return;

        // Keeps the width set in onCreateView but replaces its full-screen height with the success
        // dialog's dimension, in pixels.
        dialog.getWindow().setLayout(dialog.getWindow().getAttributes().width, getResources().getDimensionPixelSize(R.dimen.dialog_account_link_success_height));
    }

    @Override
    public void onDestroyView() {
        unbinder.unbind();
        super.onDestroyView();
    }

}
