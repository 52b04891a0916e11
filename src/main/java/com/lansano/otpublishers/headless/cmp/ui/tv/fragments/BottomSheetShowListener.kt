package com.lansano.otpublishers.headless.cmp.ui.tv.fragments

import android.content.DialogInterface
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.lansano.otpublishers.headless.UI.Helper.BottomSheetHelper
import com.lansano.otpublishers.headless.UI.mobiledatautils.ConsentDialogUtils

/** Sets the TV illustration sheet up once it shows: full height while its activity lives, closed only by its keys. */
internal class BottomSheetShowListener(private val fragment: TVIllustrationDetailFragment) : DialogInterface.OnShowListener {
    override fun onShow(dialogInterface: DialogInterface) {
        val dialog = dialogInterface as BottomSheetDialog
        if (ConsentDialogUtils.shouldShowDialog(fragment.activity, "OT_PConCreateDialog")) {
            BottomSheetHelper.setupBottomSheet(fragment.requireActivity(), dialog)
        }
        dialog.setCancelable(false)
        dialog.setCanceledOnTouchOutside(false)
    }
}
