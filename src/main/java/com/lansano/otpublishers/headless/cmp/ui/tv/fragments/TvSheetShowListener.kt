package com.lansano.otpublishers.headless.cmp.ui.tv.fragments

import android.content.DialogInterface
import com.google.android.material.bottomsheet.BottomSheetDialog

/** Once the TV sheet's dialog is shown, keeps it for later configuration changes and sizes it to full height. */
internal class TvSheetShowListener(
    private val fragment: OTTvBottomSheetFragment
) : DialogInterface.OnShowListener {

    override fun onShow(di: DialogInterface) {
        val dialog = di as BottomSheetDialog
        fragment.bottomSheetDialog = dialog
        fragment.setupFullHeight(dialog)
    }
}
