/*
 * Configures IabIllustrationDetailsFragment's bottom sheet when it is shown. It stores the dialog
 * on the fragment, styles it only when uiHelper is set, makes it non-cancelable, and installs
 * PurposeDetailKeyListener. The title comes from the companion pcData shared across instances, and
 * it stays unset when pcData or its illustrationsTitleText is null.
 */
package com.lansano.otpublishers.headless.cmp.ui.mobile.fragments

import android.content.DialogInterface
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.lansano.otpublishers.headless.UI.Helper.BottomSheetHelper

internal class PurposeDetailShowListener(
    private val fragment: IabIllustrationDetailsFragment
) : DialogInterface.OnShowListener {
    override fun onShow(dialog: DialogInterface?) {
        (dialog as BottomSheetDialog).also {
            fragment.apply {
                bottomSheetDialog = dialog
                uiHelper?.let {
                    BottomSheetHelper.setupBottomSheet(activity, dialog)
                }
                dialog.setCancelable(false)
                IabIllustrationDetailsFragment.pcData?.let {
                    it.illustrationsTitleText?.let { text ->
                        dialog.setTitle(text)
                    }
                }
                dialog.setOnKeyListener(PurposeDetailKeyListener(fragment))
            }
        }
    }
}
