package com.lansano.otpublishers.headless.cmp.ui.tv.fragments

import android.content.DialogInterface
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.lansano.otpublishers.headless.UI.Helper.BottomSheetHelper
import com.lansano.otpublishers.headless.UI.mobiledatautils.ConsentDialogUtils

/**
 * This class acts as a listener for the bottom sheet dialog being shown.
 * It sets up the bottom sheet and the dialog along with setting the title.
 */
internal class VendorListFilterShowListener(
    private val fragment: VendorListFilterFragment
) : DialogInterface.OnShowListener {

    override fun onShow(di: DialogInterface) {
        val dialog = di as BottomSheetDialog

        // Bottom sheet setup runs only when ConsentDialogUtils approves this dialog tag for the
        // current activity.
        if (ConsentDialogUtils.shouldHandleDialog(fragment.activity, "OT_PConCreateDialog")) {
            BottomSheetHelper.setupBottomSheet(fragment.requireActivity(), dialog)
        }

        // Both calls together keep the sheet open on back press and outside touches; closing is
        // left to explicit handlers.
        dialog.setCancelable(false)
        dialog.setCanceledOnTouchOutside(false)

        // A null filterTexts leaves the dialog with a null title.
        dialog.setTitle(VendorListFilterFragment.filterTexts?.title)
    }
}
