/*
 * Dismisses the bottom sheet dialog fragment passed in at construction whenever the view it is
 * attached to is clicked; the clicked view itself is not used.
 */
package com.lansano.otpublishers.headless.cmp.ui.tv.fragments

import android.view.View
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

class DismissOnClickListener(val owner: BottomSheetDialogFragment) : View.OnClickListener {

    override fun onClick(view: View?) {
        val fragment: BottomSheetDialogFragment = this.owner
        fragment.dismiss()
    }
}
