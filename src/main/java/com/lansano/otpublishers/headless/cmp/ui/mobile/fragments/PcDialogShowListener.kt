package com.lansano.otpublishers.headless.cmp.ui.mobile.fragments

import android.app.Dialog
import android.content.DialogInterface
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.lansano.otpublishers.headless.UI.Helper.BottomSheetHelper

/** Keeps the shown sheet on the preference center and opens it at the window's full height. */
class PcDialogShowListener(val fragment: PreferenceCenterFragment, val dialog: Dialog) : DialogInterface.OnShowListener {
    override fun onShow(dialogInterface: DialogInterface) {
        val sheet = dialog as? BottomSheetDialog ?: return
        fragment.bottomSheetDialog = sheet
        BottomSheetHelper.setupBottomSheet(fragment.activity, sheet)
    }
}
