package com.evtetec.paywall.paywall.nudge

import android.app.Activity

import com.evtetec.paywall.R

import javax.inject.Inject

/**
 * Utility class to generate a toast notification
 */
class ToastHelper @Inject constructor(
    private val activity: Activity, private val toastCreator: ToastCreator
) {

    /**
     * displays a toast to notify the the user that a service has been successfully linked to their account
     */
    fun displayLinkedToast() {
        // Strings come from the activity so they follow its current locale and configuration.
        toastCreator.showToast(
            activity.getString(R.string.account_link_toast_success_title),
            activity.getString(R.string.account_link_toast_success_message), activity
        )
    }

    /**
     * displays a toast to notify the the user that a service has been successfully unliked from their account
     */
    fun displayUnlinkedToast() {
        // Passing null hides the message line, leaving a title-only toast.
        toastCreator.showToast(
            activity.getString(R.string.account_link_toast_unliked_success_title), null, activity
        )
    }
}
