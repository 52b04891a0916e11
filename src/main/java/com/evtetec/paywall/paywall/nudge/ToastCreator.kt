package com.evtetec.paywall.paywall.nudge

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import android.widget.Toast

import androidx.core.text.parseAsHtml

import com.evtetec.paywall.R

/**
 * The context only creates the toast; the layout is inflated with the caller's inflater so it
 * picks up that activity's theme.
 */
class ToastCreator(private val context: Context) {
    fun showToast(title: String, message: String?, activity: Activity) {
        showToast(title, message, activity.layoutInflater)
    }

    /**
     * Show toasts with Title And Message
     *
     * @param title title of the Toast Message
     * @param message Optional Message of the Toast Message
     * @param inflater layoutInflater of the activity
     */
    @SuppressLint("InflateParams")
    fun showToast(title: String, message: String?, inflater: LayoutInflater) {
        // Inflate our custom layout
        val layout = inflater.inflate(R.layout.toast_custom, null)
        // Create and configure the toast
        val toast = Toast.makeText(context, title, Toast.LENGTH_LONG)
        // 36 is the vertical offset from the bottom edge
        toast.setGravity(Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL, 0, 36)
        // The custom view replaces the default text view, so the title passed to makeText is not
        // what is displayed.
        toast.view = layout
        // Using the custom layout set the title of the toast to the view
        layout.findViewById<TextView>(R.id.custom_toast_tv_title).text = title.parseAsHtml()
        // get the view for the message of the toast
        val messageView = layout.findViewById<TextView>(R.id.custom_toast_tv_message)
        // If the message is empty, there is nothing to show, so hide it to remove the empty space
        if (message.isNullOrEmpty()) {
            // GONE rather than INVISIBLE, so a title-only toast collapses to the title's height.
            messageView.visibility = View.GONE
        } else {
            // otherwise, set the text to the message view
            messageView.text = message.parseAsHtml()
        }
        // Call this only after both text views are filled, or the toast appears with stale or
        // empty content.
        toast.show() // display the custom toast
    }
}
