/*
 * When fragment's dialog is shown, passes it and the activity to q.r if e.j allows it, then makes
 * the dialog non-cancelable.
 */
package com.lansano.otpublishers.headless.cmp.ui.tv.fragments

import android.content.DialogInterface
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.lansano.otpublishers.headless.UI.Helper.q
import com.lansano.otpublishers.headless.UI.mobiledatautils.e

/**
 * A [DialogInterface.OnShowListener] for the [Dialog] view of [f3]
 */
class c3(private val fragment: f3) : DialogInterface.OnShowListener {
    override fun onShow(di: DialogInterface?) {
        // The cast throws if the shown dialog is not a BottomSheetDialog.
        val bottomSheetDialog = di as BottomSheetDialog
        if (e.j(fragment.activity, "OT_PConCreateDialog")
        ) {
            q.r(fragment.requireActivity(), bottomSheetDialog)
        }
        // With both set to false, neither Back nor a touch outside the sheet cancels the dialog.
        bottomSheetDialog.setCancelable(false)
        bottomSheetDialog.setCanceledOnTouchOutside(false)
    }
}
