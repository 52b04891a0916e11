/*
 * Configures the QR code bottom sheet as it appears: optional bottom sheet setup, no cancelling by
 * back or touch, and the vendor name as title.
 */
package com.lansano.otpublishers.headless.cmp.ui.tv.fragments

import android.content.DialogInterface
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.lansano.otpublishers.headless.Internal.CmpUtils
import com.lansano.otpublishers.headless.UI.Helper.BottomSheetHelper
import com.lansano.otpublishers.headless.UI.mobiledatautils.ConsentDialogUtils

class QrSheetShowListener(
    private val fragment: VendorQrCodeFragment,
) : DialogInterface.OnShowListener {

    override fun onShow(dialog: DialogInterface) {
        // Throws ClassCastException unless the dialog is a BottomSheetDialog, which the
        // BottomSheetDialogFragment base of VendorQrCodeFragment creates.
        val d = dialog as BottomSheetDialog

        if (ConsentDialogUtils.shouldShowDialog(fragment.activity, "OT_PConCreateDialog")) {
            BottomSheetHelper.setupBottomSheet(fragment.requireActivity(), d)
        }

        // With cancelling off, the sheet closes through the back-key listener or the back button.
        d.setCancelable(false)
        d.setCanceledOnTouchOutside(false)

        if (!CmpUtils.isNullOrEmptyString(fragment.vendorName)) {
            d.setTitle(fragment.vendorName)
        }
    }
}
