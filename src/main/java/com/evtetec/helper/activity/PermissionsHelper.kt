/*
 * Checks and requests the coarse location and post-notification runtime permissions for an
 * AppCompatActivity. The public request methods resolve a localized rationale and title, then
 * requestPermissionOrShowRationale either shows a rationale dialog through DialogHelper or goes
 * straight to the system permission prompt. The dialog's positive button asks again when the
 * platform advises a rationale, otherwise it opens the app's settings screen and cancels the
 * dialog. Cancelling or denying runs the caller's onCancelListener. All requests use
 * PERMISSIONS_HELPER_REQUEST_CODE, so their results reach the activity's
 * onRequestPermissionsResult under that one code.
 */
package com.evtetec.helper.activity

import android.content.DialogInterface
import android.content.pm.PackageManager
import androidx.annotation.StyleRes
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import com.evtetec.common.R
import com.evtetec.helper.activity.AndroidPermission.AccessCoarseLocation
import com.evtetec.helper.activity.AndroidPermission.PostNotifications
import com.evtetec.helper.app.StringHelper
import javax.inject.Inject

class PermissionsHelper @Inject constructor(
    private val activity: AppCompatActivity,
    private val activityHelper: ActivityHelper,
    private val stringHelper: StringHelper,
    private val dialogHelper: DialogHelper
) {

    private fun permissionGranted(androidPermission: AndroidPermission) =
        ContextCompat.checkSelfPermission(activity, androidPermission.permission) == PackageManager.PERMISSION_GRANTED

    private fun requestPermission(androidPermission: AndroidPermission) =
        ActivityCompat.requestPermissions(activity, arrayOf(androidPermission.permission), PERMISSIONS_HELPER_REQUEST_CODE)

    /**
     * A style of 0 is passed on to DialogHelper as is, replacing its default dialog style;
     * AlertDialog.Builder treats 0 as the context's default alert theme.
     */
    private fun requestPermissionOrShowRationale(
        androidPermission: AndroidPermission,
        @StyleRes style: Int = 0,
        showRationale: Boolean = false,
        rationale: String? = null,
        title: String? = null,
        onCancelListener: (() -> Unit)? = null,
    ) {
        // The dialog needs all three conditions: showRationale set, a non-blank rationale and a
        // live activity. Anything else requests directly, e.g. showRationale=true with a blank
        // rationale still goes to the system prompt.
        if (showRationale && !rationale.isNullOrBlank() && !activity.isFinishing) {
            showRationaleDialog(rationale, title, style, androidPermission, onCancelListener)
        } else {
            requestPermission(androidPermission)
        }
    }

    /**
     * Reports the platform's advice on showing a rationale, not whether the permission is granted.
     */
    private fun shouldRequestPermission(androidPermission: AndroidPermission) =
        ActivityCompat.shouldShowRequestPermissionRationale(activity, androidPermission.permission)

    /**
     * Both cancel() calls fire cancelAction, so onCancelListener runs on deny and after opening
     * settings, but not when the positive button re-requests.
     */
    private fun showRationaleDialog(
        rationale: String, title: String?,
        @StyleRes style: Int,
        androidPermission: AndroidPermission,
        onCancelListener: (() -> Unit)?,
    ) = dialogHelper.showDialog(
        message = rationale, title = title, style = style,
        positiveButton = DialogButton(
            label = stringHelper.retrieve(R.string.alert_show),
            action = { dialog, _ ->
                if (ActivityCompat.shouldShowRequestPermissionRationale(activity, androidPermission.permission))
                    requestPermission(androidPermission)
                else {
                    // With no rationale advised, the user is sent to the app's settings page
                    // instead of being asked again.
                    activityHelper.showApplicationDetailsSettings()
                    dialog.cancel()
                }
            }
        ),
        negativeButton = DialogButton(
            label = stringHelper.retrieve(stringId = R.string.alert_deny),
            action = { dialog, _ -> dialog.cancel() }
        ),
        cancelAction = DialogInterface.OnCancelListener { onCancelListener?.invoke() }
    )

    /**
     * Compares ContextCompat's check against PERMISSION_GRANTED, so any other result counts as not
     * granted.
     */
    fun accessCoarseLocationGranted() = permissionGranted(AccessCoarseLocation)

    fun postNotificationsGranted() = permissionGranted(PostNotifications)

    /**
     * The title is a format resource that takes the app name as its argument.
     */
    fun requestCoarseLocation(
        @StyleRes style: Int,
        showRationale: Boolean = false,
        onCancelListener: (() -> Unit)? = null,
    ) = requestPermissionOrShowRationale(
        androidPermission = AccessCoarseLocation,
        style = style,
        showRationale = showRationale,
        rationale = stringHelper.retrieve(R.string.pd_location_message),
        title = stringHelper.retrieve(R.string.pd_location_title, stringHelper.retrieve(R.string.app_name)),
        onCancelListener = onCancelListener
    )

    /***
     * Permission if for Android 13+
     */
    fun requestPostNotifications(
        @StyleRes style: Int,
        showRationale: Boolean = false,
        onCancelListener: (() -> Unit)? = null,
    ) = requestPermissionOrShowRationale(
        androidPermission = PostNotifications,
        style = style,
        showRationale = showRationale,
        rationale = stringHelper.retrieve(R.string.pd_notifications_message),
        title = stringHelper.retrieve(R.string.pd_notifications_title, stringHelper.retrieve(R.string.app_name)),
        onCancelListener = onCancelListener
    )

    /**
     * Returns only the rationale advice for coarse location; a true value does not mean the
     * permission is missing or granted.
     */
    fun shouldRequestCoarseLocationGranted() = shouldRequestPermission(AccessCoarseLocation)

}
