package com.lansano.otpublishers.headless.UI.mobiledatautils

import android.app.Activity
import android.util.Log
import android.view.KeyEvent
import androidx.fragment.app.DialogFragment
import com.lansano.otpublishers.headless.Internal.Log.OTLogger

/** Dialog work of the consent sheets. */
object ConsentDialogUtils {
    /** The back key was released: the sheets close on that, as their key listeners do. */
    @JvmStatic
    fun isBackKeyEvent(keyCode: Int, event: KeyEvent?): Boolean =
        keyCode == KeyEvent.KEYCODE_BACK && event?.action == KeyEvent.ACTION_UP

    /** A sheet's dialog is set up only while its activity lives; else the caller, named by tag, logs why not. */
    @JvmStatic
    fun shouldShowDialog(activity: Activity?, tag: String): Boolean {
        if (activity != null && !activity.isFinishing && !activity.isDestroyed) return true
        OTLogger.log(Log.DEBUG, tag, "activity is finishing or gone, the sheet is not set up")
        return false
    }

    @JvmStatic
    fun shouldHandleDialog(activity: Activity?, tag: String): Boolean = shouldShowDialog(activity, tag)

    /**
     * Sets up a sheet that holds the other screens (named by tag): while its activity lives it stays open on back
     * press and outside touches, closing being left to its screens' buttons and keys.
     */
    @JvmStatic
    fun setupContainer(fragment: DialogFragment, activity: Activity?, tag: String) {
        if (shouldShowDialog(activity, tag)) {
            fragment.isCancelable = false
        }
    }
}
