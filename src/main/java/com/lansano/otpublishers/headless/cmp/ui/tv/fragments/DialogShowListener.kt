/*
 * Sets up the vendor filter bottom sheet when it appears. The sheet setup runs only if allowed;
 * the sheet is then made non-cancelable and titled from the shared filter labels.
 */
package com.lansano.otpublishers.headless.cmp.ui.tv.fragments

import android.content.DialogInterface
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.lansano.otpublishers.headless.UI.Helper.BottomSheetHelper
import com.lansano.otpublishers.headless.UI.mobiledatautils.ConsentDialogUtils

class DialogShowListener(
    val owner: TvVendorFilterFragment,
) : DialogInterface.OnShowListener {
    override fun onShow(dialog: DialogInterface) {
        val d = dialog as BottomSheetDialog
        // Sheet setup runs only when ConsentDialogUtils allows it for the OT_PConCreateDialog key.
        if (ConsentDialogUtils.shouldShowDialog(
                owner.activity,
                "OT_PConCreateDialog",
            )
        ) {
            BottomSheetHelper.setupBottomSheet(owner.requireActivity(), d)
        }
        d.setCancelable(false)
        d.setCanceledOnTouchOutside(false)
        d.setTitle(TvVendorFilterFragment.Companion.filterLabels?.title)
    }
}
