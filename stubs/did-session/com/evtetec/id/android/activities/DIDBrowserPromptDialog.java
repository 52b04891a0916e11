// Stands in for DIDBrowserPromptDialog of the older sign-in library: asks the guest whether a link of the sign-in page
// may open outside the app, and tells the listener the answer.
package com.evtetec.id.android.activities;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.net.Uri;
import android.os.Bundle;

import androidx.fragment.app.DialogFragment;

public class DIDBrowserPromptDialog extends DialogFragment {

    public interface BrowserPromptListener {
        void onApprove();

        void onDeny();
    }

    private Uri uri;
    private BrowserPromptListener listener;

    public static DIDBrowserPromptDialog getDialog(Uri uri, BrowserPromptListener listener) {
        DIDBrowserPromptDialog dialog = new DIDBrowserPromptDialog();
        dialog.uri = uri;
        dialog.listener = listener;
        return dialog;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return new AlertDialog.Builder(requireActivity())
            .setMessage(String.valueOf(uri))
            .setPositiveButton(android.R.string.ok, (dialog, which) -> answer(true))
            .setNegativeButton(android.R.string.cancel, (dialog, which) -> answer(false))
            .create();
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        super.onCancel(dialog);
        answer(false);
    }

    // A dialog that the system restored after its activity was recreated has no listener left to answer.
    private void answer(boolean approved) {
        if (listener == null) {
            return;
        }
        if (approved) {
            listener.onApprove();
        } else {
            listener.onDeny();
        }
    }
}
