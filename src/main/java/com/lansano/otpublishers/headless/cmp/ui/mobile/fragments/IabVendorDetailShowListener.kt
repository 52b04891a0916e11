/*
 * Configures the IAB vendor detail bottom sheet when it is shown. It keeps the dialog on the
 * fragment and applies shared styling only when uiProperty is set. It then makes the sheet
 * non-cancelable, titles it from the vendor's "name" field when vendorData exists, and routes keys
 * to IabVendorDetailKeyListener.
 */
package com.lansano.otpublishers.headless.cmp.ui.mobile.fragments

import android.content.DialogInterface
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.lansano.otpublishers.headless.UI.Helper.BottomSheetHelper

internal class IabVendorDetailShowListener(
    private val fragment: IabVendorDetailFragment
) : DialogInterface.OnShowListener {
    override fun onShow(dialog: DialogInterface?) {
        (dialog as BottomSheetDialog).also {
            fragment.bottomSheetDialog = it
            if (fragment.uiProperty != null) BottomSheetHelper.setupBottomSheet(
                fragment.activity,
                fragment.bottomSheetDialog
            ) else Unit
            it.setCancelable(false)
            fragment.vendorData?.let { data ->
                it.setTitle(data.optString("name"))
            }
            it.setOnKeyListener(IabVendorDetailKeyListener(fragment))
        }
    }
}
