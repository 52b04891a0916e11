/*
 * Show listener for fragment d's bottom sheet: it records the shown dialog on the fragment, runs
 * q.r with the activity when field m is set, then makes the sheet non-cancellable and routes its
 * key events to a c listener bound to the same fragment.
 */
package com.lansano.otpublishers.headless.cmp.ucp.ui.fragments;

import android.app.Dialog;
import android.content.DialogInterface;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.lansano.otpublishers.headless.UI.Helper.q;

public final class b implements DialogInterface.OnShowListener {
    public final d a;

    public b(d fragment) {
        this.a = fragment;
    }

    @Override // android.content.DialogInterface.OnShowListener
    public final void onShow(DialogInterface dialogInterface) {
        // The cast throws ClassCastException if the shown dialog is not a BottomSheetDialog.
        BottomSheetDialog shownDialog = (BottomSheetDialog) dialogInterface;
        d fragment = this.a;
        // Stored first because each later step reads fragment.i, not the local.
        fragment.i = shownDialog;
        if (fragment.m != null) {
            q.r(fragment.getActivity(), fragment.i);
        }
        // The sheet cannot be cancelled or closed by an outside touch; keys go to a dedicated listener
        BottomSheetDialog cancelableDialog = fragment.i;
        if (cancelableDialog != null) {
            cancelableDialog.setCancelable(false);
        }
        BottomSheetDialog touchDialog = fragment.i;
        if (touchDialog != null) {
            touchDialog.setCanceledOnTouchOutside(false);
        }
        Dialog keyDialog = fragment.i;
        if (keyDialog != null) {
            keyDialog.setOnKeyListener(new c(fragment));
        }
    }
}
