/*
 * Dialog click listener that closes the held bottom sheet fragment.
 */
package com.lansano.otpublishers.headless.cmp;

import android.content.DialogInterface;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

public final class e implements DialogInterface.OnClickListener {

    public final BottomSheetDialogFragment a;

    public e(BottomSheetDialogFragment fragment) {
        this.a = fragment;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int which) {
        // The button index is ignored, so every button dismisses; a null fragment makes the click
        // a no-op.
        BottomSheetDialogFragment fragment = this.a;
        if (fragment != null) {
            fragment.dismiss();
        }
    }
}
