/*
 * Restyles the QR sheet's back button whenever its focus changes, handing the focus flag, button
 * property and text color to KeyEventHelper.applyFocusStyle.
 */
package com.lansano.otpublishers.headless.cmp.ui.tv.fragments

import android.view.View
import com.lansano.otpublishers.headless.UI.Helper.KeyEventHelper
import com.lansano.otpublishers.headless.UI.UIProperty.ButtonProperty2

class BackButtonFocusListener(
    private val property: ButtonProperty2?,
    private val fragment: VendorQrCodeFragment,
    private val textColor: String?
): View.OnFocusChangeListener {
    override fun onFocusChange(view: View?, hasFocus: Boolean) {
        // A null property makes every focus change a no-op; the view argument is ignored and the
        // fragment's back button is the one styled.
        val currentProperty = property ?: return
        KeyEventHelper.applyFocusStyle(hasFocus, currentProperty, fragment.subGrpBack, textColor)
    }

}
