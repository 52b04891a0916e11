/*
 * Shows a fingerprint sign-in dialog and drives a FingerprintManagerCompat authentication whose
 * outcome completes a DIDAuthenticationFuture: the authenticated cipher on success, null on an
 * unrecoverable error. getDialog hands in the login id, crypto object and future. Each onStart
 * runs a new session with its own CancellationSignal, linked to the future's signal so that
 * cancelling the future stops the session. If authentication is still open, onStop cancels only
 * the session, and onDestroy cancels the future so a waiting caller is released. The status text
 * and icon report progress, and warning messages fall back to the hint after a short delay.
 */
package com.evtetec.id.android.fingerprint;

import android.app.Dialog;
import android.app.DialogFragment;
import android.os.Build;
import android.os.Bundle;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.VisibleForTesting;
import androidx.core.content.ContextCompat;
import androidx.core.hardware.fingerprint.FingerprintManagerCompat;
import androidx.core.os.CancellationSignal;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.evtetec.id.android.DIDLogger;
import com.evtetec.id.android.R;
import com.evtetec.id.android.localization.DIDLocalizationAndConfigManager;

import java.util.Locale;

public class DIDFingerprintDialog extends DialogFragment {

    /**
     * Delay before a warning message is replaced by the hint again.
     */
    private static final long ERROR_TIMEOUT_MILLIS = 1200;
    private static final String TAG = DIDFingerprintDialog.class.getSimpleName();
    private ImageView icon;
    private TextView statusTextView;
    private FingerprintManagerCompat.CryptoObject cryptoObject;
    /**
     * Belongs to the future and is shared with its caller.
     */
    private CancellationSignal cancellationSignal;
    /**
     * Recreated on each onStart, so one session can be stopped without cancelling the future.
     */
    private CancellationSignal sessionSignal;
    private DIDAuthenticationFuture authenticationFuture;
    private String loginId;

    @VisibleForTesting
    View.OnClickListener cancelListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Dismissing ends the fragment, and its onDestroy then cancels the future so the
            // caller gets null.
            dismiss();
        }
    };

    /**
     * Easier to use this method to create the dialog and set the parameters.
     */
    public static DIDFingerprintDialog getDialog(@Nullable String id, @NonNull FingerprintManagerCompat.CryptoObject crypto, @NonNull DIDAuthenticationFuture future) {
        // Values are passed through setters rather than fragment arguments; setRetainInstance
        // keeps them when the activity is re-created.
        final DIDFingerprintDialog didFingerprintDialog = new DIDFingerprintDialog();
        didFingerprintDialog.setLoginId(id);
        didFingerprintDialog.setCryptoObject(crypto);
        didFingerprintDialog.setAuthenticationFuture(future);
        return didFingerprintDialog;
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Keeps the fragment, with its crypto object, future and signals, alive across
        // configuration changes such as rotation.
        setRetainInstance(true);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            setStyle(DialogFragment.STYLE_NORMAL, android.R.style.Theme_Material_Light_Dialog);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle bundle) {
        View view = inflater.inflate(R.layout.did_fingerprint_dialog_container, container, false);
        icon = (ImageView) view.findViewById(R.id.fingerprint_icon);
        statusTextView = (TextView) view.findViewById(R.id.fingerprint_status);

        Button cancelButton = (Button) view.findViewById(R.id.cancel_button);
        cancelButton.setOnClickListener(cancelListener);

        TextView loginIdView = (TextView) view.findViewById(R.id.fingerprint_loginId);
        // Without a login id, its label is hidden.
        if (loginId != null) {
            loginIdView.setText(loginId);
        } else {
            loginIdView.setVisibility(View.GONE);
        }

        DIDLocalizationAndConfigManager messages = DIDLocalizationAndConfigManager.getInstance();
        getDialog().setTitle(messages.getMessage("FINGERPRINT_DIALOG_SIGN_IN"));
        cancelButton.setText(messages.getMessage("FINGERPRINT_DIALOG_CANCEL"));
        TextView description = (TextView) view.findViewById(R.id.fingerprint_description);
        description.setText(messages.getMessage("FINGERPRINT_DIALOG_DESCRIPTION"));

        // This is the same view as statusTextView, so its first text is the hint that the reset
        // runnable restores.
        TextView hint = (TextView) view.findViewById(R.id.fingerprint_status);
        hint.setText(messages.getMessage("FINGERPRINT_DIALOG_HINT"));
        view.findViewById(R.id.fingerprint_icon).setContentDescription(messages.getMessage("FINGERPRINT_DIALOG_ICON"));
        return view;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle bundle) {
        Dialog dialog = super.onCreateDialog(bundle);
        Window window = dialog.getWindow();
        if(window != null) {
            WindowManager.LayoutParams windowParams = window.getAttributes();
            // Dims the screen behind the dialog to 45 percent.
            windowParams.dimAmount = 0.45f;
            windowParams.flags |= WindowManager.LayoutParams.FLAG_DIM_BEHIND;
            dialog.getWindow().setAttributes(windowParams);
        }
        return dialog;
    }

    @Override
    public void onStart() {
        super.onStart();

        // Below API 23, or without a crypto object, no authentication runs and any future stays
        // pending until onDestroy cancels it.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && cryptoObject != null) {
            FingerprintManagerCompat fingerprintManagerCompat = FingerprintManagerCompat.from(getContext());
            // The future provides a cancellation callback which requires shared access to the CancellationSignal object.
            if(authenticationFuture == null) {
                final CancellationSignal cancel = new CancellationSignal();
                // setAuthenticationFuture also sets cancellationSignal, which the following lines
                // need.
                setAuthenticationFuture(new DIDAuthenticationFuture(cancel));
            }
            sessionSignal = new CancellationSignal();
            final CancellationSignal session = sessionSignal;
            // Replaces any listener from an earlier session, so cancelling the future stops only
            // the current session.
            cancellationSignal.setOnCancelListener(new CancellationSignal.OnCancelListener() {
                @Override
                public void onCancel() {
                    session.cancel();
                }
            });
            fingerprintManagerCompat.authenticate(cryptoObject, 0, session, new FingerprintManagerCompat.AuthenticationCallback() {
                @Override
                public void onAuthenticationError(int errorCode, CharSequence errString) {
                    // A session cancelled by onStop while the future is still live is ignored, so
                    // the future stays pending for the next onStart.
                    if (session.isCanceled() && !cancellationSignal.isCanceled()) {
                        return;
                    }
                    DIDLogger.e(TAG, String.format(Locale.US, "Unrecoverable authentication error: %d\n%s", errorCode, errString));
                    updateWithResult(errString.toString(), false);
                    // Completing before dismissing makes the later cancel in onDestroy a no-op;
                    // dismissAllowingStateLoss lets this run after the activity has saved its
                    // state.
                    authenticationFuture.complete(null);
                    dismissAllowingStateLoss();
                }

                @Override
                public void onAuthenticationHelp(int helpCode, CharSequence helpString) {
                    DIDLogger.i(TAG, String.format(Locale.US, "Authentication help: %d\n%s", helpCode, helpString));
                    // Help messages are shown but do not end authentication.
                    updateWithResult(helpString.toString(), false);
                }

                @Override
                public void onAuthenticationSucceeded(FingerprintManagerCompat.AuthenticationResult result) {
                    DIDLocalizationAndConfigManager messages = DIDLocalizationAndConfigManager.getInstance();
                    updateWithResult(messages.getMessage("FINGERPRINT_DIALOG_RECOGNIZED"), true);
                    // Completes with the authenticated cipher before dismiss, so the cancel in
                    // onDestroy finds the future done and returns false.
                    authenticationFuture.complete(result.getCryptoObject().getCipher());
                    dismiss();
                }

                @Override
                public void onAuthenticationFailed() {
                    DIDLogger.d(TAG, "Fingerprint read failed.");
                    DIDLocalizationAndConfigManager messages = DIDLocalizationAndConfigManager.getInstance();
                    // A rejected finger only updates the text; the session keeps listening.
                    updateWithResult(messages.getMessage("FINGERPRINT_DIALOG_NOT_RECOGNIZED"), false);
                }
            }, null);
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // cancel the fingerprint authentication in case it hasn't already happened (e.g. user rotated screen).
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && cryptoObject != null && !authenticationFuture.isDone()) {
            // Only this session is cancelled; the future stays pending so onStart can authenticate again.
            sessionSignal.cancel();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The retained dialog is destroyed only when dismissed or its activity finishes, so a
        // caller still waiting gets null.
        if (authenticationFuture != null) {
            // Has no effect when authentication already completed the future.
            authenticationFuture.cancel(true);
        }
    }

    public void setLoginId(@Nullable String loginId) {
        this.loginId = loginId;
    }

    public void setCryptoObject(@NonNull FingerprintManagerCompat.CryptoObject cryptoObject) {
        // Null is rejected at runtime, since the annotation alone does not stop it.
        if(cryptoObject == null) throw new IllegalArgumentException("cryptoObject must not be null");
        this.cryptoObject = cryptoObject;
    }

    /**
     * Sets the DIDAuthenticationFuture to be completed by this dialog when authentication ends.
     */
    public void setAuthenticationFuture(@NonNull DIDAuthenticationFuture future) {
        if(future == null) throw new IllegalArgumentException("future must not be null");
        this.authenticationFuture = future;
        // The dialog's cancellationSignal always follows the signal of the current future.
        this.cancellationSignal = future.getCancellationSignal();
    }

    public void updateWithResult(final String message, final boolean success) {
        // Skipped when the fragment is not attached, since there is then no activity to post to.
        if (isAdded()) {
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // Drops any pending reset so an older error timer cannot overwrite this
                    // message.
                    statusTextView.removeCallbacks(resetResultTextRunnable);
                    statusTextView.setText(message);
                    if (success) {
                        icon.setImageResource(R.drawable.did_ic_fingerprint_success);
                        statusTextView.setTextColor(ContextCompat.getColor(getActivity(), R.color.did_success_color));
                    } else {
                        icon.setImageResource(R.drawable.did_ic_fingerprint_error);
                        statusTextView.setTextColor(ContextCompat.getColor(getActivity(), R.color.did_warning_color));
                        // Only failures schedule the reset; a success message stays.
                        statusTextView.postDelayed(resetResultTextRunnable, ERROR_TIMEOUT_MILLIS);
                    }
                }
            });
        }
    }

    private Runnable resetResultTextRunnable = new Runnable() {
        @Override
        public void run() {
            // Skipped if the dialog is no longer visible when the delay ends.
            if(isVisible()) {
                DIDLocalizationAndConfigManager messages = DIDLocalizationAndConfigManager.getInstance();
                statusTextView.setText(messages.getMessage("FINGERPRINT_DIALOG_HINT"));
                statusTextView.setTextColor(ContextCompat.getColor(getActivity(), R.color.did_hint_color));
                icon.setImageResource(R.mipmap.did_ic_fingerprint);
            }
        }
    };
}
