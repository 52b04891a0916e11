/*
 * Show listener for fragment h's bottom sheet: it saves the shown dialog in field f, runs q.r with
 * the activity only when field l is set, then blocks cancelling and outside-touch dismissal and
 * hands key events to a g listener bound to the same fragment.
 */
package com.lansano.otpublishers.headless.cmp.ucp.ui.fragments;

import android.app.Dialog;
import android.content.DialogInterface;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.lansano.otpublishers.headless.UI.Helper.q;

public final class f implements DialogInterface.OnShowListener {
    public final h a;

    public f(h fragment) {
        this.a = fragment;
    }

    @Override // android.content.DialogInterface.OnShowListener
    public final void onShow(DialogInterface dialogInterface) {
        // The cast throws ClassCastException if the shown dialog is not a BottomSheetDialog.
        BottomSheetDialog shownDialog = (BottomSheetDialog) dialogInterface;
        h fragment = this.a;
        // Assigned before anything else because the later steps read fragment.f, not the local.
        fragment.f = shownDialog;
        if (fragment.l != null) {
            q.r(fragment.getActivity(), fragment.f);
        }
        // The sheet cannot be cancelled or closed by an outside touch; keys go to a dedicated listener
        BottomSheetDialog cancelableDialog = fragment.f;
        if (cancelableDialog != null) {
            cancelableDialog.setCancelable(false);
        }
        BottomSheetDialog touchDialog = fragment.f;
        if (touchDialog != null) {
            touchDialog.setCanceledOnTouchOutside(false);
        }
        Dialog keyDialog = fragment.f;
        if (keyDialog != null) {
            keyDialog.setOnKeyListener(new g(fragment));
        }
    }
}
