package com.lansano.otpublishers.headless.UI.mobiledatautils

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.graphics.Paint
import android.util.Log
import android.view.View
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import com.lansano.otpublishers.headless.Internal.CmpUtils
import com.lansano.otpublishers.headless.Internal.Log.OTLogger
import com.lansano.otpublishers.headless.UI.UIProperty.LinkStyleProperty

/** View work of the mobile consent screens. */
object UIUtils {
    /** The mobile screens show on a phone or tablet, not in television UI mode (the TV screens serve that). */
    @JvmStatic
    fun shouldShowUI(context: Context?, tag: String): Boolean {
        val show = context != null && !CmpUtils.isTvUi(context)
        if (!show) {
            OTLogger.log(Log.DEBUG, tag, "Mobile UI not shown: no context or TV UI mode.")
        }
        return show
    }

    /**
     * Gives the sheet the design library's bottom sheet theme when the activity's theme is no AppCompat one, so
     * that it can be inflated in any host activity.
     */
    @JvmStatic
    fun attachToActivity(fragment: DialogFragment, activity: Activity?, tag: String) {
        if (activity != null && CmpUtils.needsAppCompatTheme(activity)) {
            OTLogger.log(Log.DEBUG, tag, "Host theme is no AppCompat theme; the sheet takes its own.")
            fragment.setStyle(DialogFragment.STYLE_NORMAL, com.google.android.material.R.style.Theme_Design_Light_BottomSheetDialog)
        }
    }

    /** Underlines the link unless its style turns underlining off. */
    @JvmStatic
    fun applyLinkStyle(view: TextView, style: LinkStyleProperty?) {
        view.paintFlags = if (style == null || style.underline) view.paintFlags or Paint.UNDERLINE_TEXT_FLAG
        else view.paintFlags and Paint.UNDERLINE_TEXT_FLAG.inv()
    }

    /** Colours a divider with the configured line-break colour; without one it keeps its own. */
    @JvmStatic
    fun setDividerColor(view: View, color: String?) {
        if (!color.isNullOrEmpty()) {
            view.setBackgroundColor(Color.parseColor(color))
        }
    }
}
