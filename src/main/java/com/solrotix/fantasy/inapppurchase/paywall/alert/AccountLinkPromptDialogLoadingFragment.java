/*
 * Shows a bottom-anchored loading dialog with a progress bar and a text view, using the same
 * theme, transparent background and window animation as the other account-link dialogs. It has no
 * timer and no link to a state machine, so it stays until other code dismisses it. onCreateView
 * makes the window full-width, and onStart then applies its height from a dimension resource.
 */
package com.solrotix.fantasy.inapppurchase.paywall.alert;

import android.app.Dialog;
import android.os.Bundle;
import android.support.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.solrotix.fantasy.inapppurchase.ConfigManagerProvider;
import com.solrotix.fantasy.lm.R;

public class AccountLinkPromptDialogLoadingFragment extends DialogFragment {
    /**
     * This id comes from a different R class than the other layout ids.
     */
    @BindView(com.solrotix.vod.R.id.progressBar)
    ProgressBar progressBar;
    @BindView(R.id.tv_loading_text)
    TextView dismissText;

    private Unbinder unbinder;

    public static AccountLinkPromptDialogLoadingFragment newInstance() {
        return new AccountLinkPromptDialogLoadingFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NORMAL, R.style.AlertDialogTheme);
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
        View view = inflater.inflate(R.layout.dialog_account_link_prompt_loading, container);
        unbinder = ButterKnife.bind(this, view);

        ConfigManagerProvider.getInstance().getTranslationManager();

        Dialog dialog = getDialog();
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Full-screen at this point; onStart later keeps this width but replaces the height.
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        dialog.getWindow().getAttributes().windowAnimations = R.style.AcctLinkPromptDialogAnimation;
        dialog.getWindow().getAttributes().gravity = Gravity.BOTTOM;

        return view;
    }

    @Override public void onStart() {
        super.onStart();

        Dialog dialog = getDialog();
        if (dialog.getWindow() == null) return;

        // The height comes from the loading dimension resource, in pixels.
        dialog.getWindow().setLayout(dialog.getWindow().getAttributes().width, getResources().getDimensionPixelSize(R.dimen.dialog_account_link_loading_height));
    }

    @Override
    public void onDestroyView() {
        // Unbinding nulls the bound view fields, so they must not be used after onDestroyView.
        unbinder.unbind();
        super.onDestroyView();
    }
}
