/*
 * Configures the general vendor detail bottom sheet once it is shown. It stores the dialog on the
 * fragment and applies shared bottom-sheet styling only when uiProperty is set. It also makes the
 * sheet non-cancelable, titles it with the vendor's "Name", and hands key handling to
 * BackKeyDismissListener.
 */
package com.lansano.otpublishers.headless.cmp.ui.mobile.fragments

import android.content.DialogInterface
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.lansano.otpublishers.headless.UI.Helper.BottomSheetHelper

internal class GroupDialogShowListener(
    private val fragment: GeneralVendorDetailFragment
) : DialogInterface.OnShowListener {
    override fun onShow(di: DialogInterface?) {
        (di as BottomSheetDialog).also {
            fragment.apply {
                bottomSheetDialog = it
                if (uiProperty != null) {
                    BottomSheetHelper.setupBottomSheet(activity, bottomSheetDialog)
                }
                bottomSheetDialog.setCancelable(false)
                vendorData?.let {
                    bottomSheetDialog.setTitle(it.optString("Name"))
                }
                bottomSheetDialog.setOnKeyListener(BackKeyDismissListener(this))
            }
        }
    }
}
