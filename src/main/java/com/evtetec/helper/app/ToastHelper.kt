/*
 * Shows toasts against the Application context from a string or a string resource, defaulting to
 * Toast.LENGTH_LONG. The resource overload resolves the text and then delegates to the string
 * overload.
 */
package com.evtetec.helper.app

import android.app.Application
import android.widget.Toast
import androidx.annotation.StringRes

class ToastHelper(private val application: Application) {

    fun showToast(message: String, duration: Int = Toast.LENGTH_LONG) {
        Toast.makeText(application, message, duration).show()
    }

    fun showToast(@StringRes resId: Int, duration: Int = Toast.LENGTH_LONG) =
        showToast(application.getString(resId), duration)

}
