/*
 * Handles key presses on a vendor detail dialog. When the shared back-key check passes, it closes
 * the fragment and, if a consent host is attached, asks the host's vendor consent view model to
 * refresh.
 */
package com.lansano.otpublishers.headless.cmp.ui.mobile.fragments;

import android.content.DialogInterface;
import android.view.KeyEvent;

import com.lansano.otpublishers.headless.UI.fragment.ConsentFragmentHost;
import com.lansano.otpublishers.headless.UI.mobiledatautils.ConsentDialogUtils;
import com.lansano.otpublishers.headless.UI.viewmodel.VendorConsentViewModel;

public final class BackKeyDismissListener implements DialogInterface.OnKeyListener {
    public final GeneralVendorDetailFragment dialogFragment;

    public BackKeyDismissListener(GeneralVendorDetailFragment fragment) {
        this.dialogFragment = fragment;
    }

    // On back, dismisses the dialog and lets the host refresh its vendor consent state.
    @Override
    public final boolean onKey(DialogInterface dialogInterface, int keyCode, KeyEvent event) {
        if (ConsentDialogUtils.isBackKeyEvent(keyCode, event)) {
            this.dialogFragment.dismiss();
            ConsentFragmentHost host = this.dialogFragment.getConsentHost();
            // With no host attached, the dialog is still dismissed and only the refresh is
            // skipped.
            if (host != null) {
                VendorConsentViewModel viewModel = (VendorConsentViewModel) host.getViewModel().getValue();
                viewModel.refreshVendorConsent();
            }
        }
        // Returning false even after dismissing leaves the key unconsumed, so the dialog goes on
        // with its own handling of it.
        return false;
    }
}
