package com.lansano.otpublishers.headless.UI.mobiledatautils

import android.view.KeyEvent

/** Dialog work of the consent sheets. */
object ConsentDialogUtils {
    /** The back key was released: the sheets close on that, as their key listeners do. */
    @JvmStatic
    fun isBackKeyEvent(keyCode: Int, event: KeyEvent?): Boolean =
        keyCode == KeyEvent.KEYCODE_BACK && event?.action == KeyEvent.ACTION_UP
}
