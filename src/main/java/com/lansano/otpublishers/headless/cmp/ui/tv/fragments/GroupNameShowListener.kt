package com.lansano.otpublishers.headless.cmp.ui.tv.fragments

import android.content.DialogInterface
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.lansano.otpublishers.headless.UI.Helper.BottomSheetHelper
import com.lansano.otpublishers.headless.UI.mobiledatautils.ConsentDialogUtils

/**
 * Listener for when a BottomSheetDialog is shown; it configures the dialog and sets its title.
 * The title of the dialog is set using the "groupName" field from the TvFragment's "groupObject".
 */
internal class GroupNameShowListener(
    private val fragment: TvFragment
) : DialogInterface.OnShowListener {

    override fun onShow(di: DialogInterface) {
        val dialog = di as BottomSheetDialog

        // Bottom sheet setup runs only when ConsentDialogUtils approves this dialog tag for the
        // current activity.
        if (ConsentDialogUtils.shouldHandleDialog(fragment.activity, "OT_PConCreateDialog")) {
            BottomSheetHelper.setupBottomSheet(fragment.requireActivity(), dialog)
        }

        // Both calls together keep the sheet open on back press and outside touches.
        dialog.setCancelable(false)
        dialog.setCanceledOnTouchOutside(false)
        // With no groupObject the title stays unset; optString returns an empty string when
        // groupName is missing.
        fragment.groupObject?.let {
            dialog.setTitle(it.optString("groupName"))
        }
    }
}
