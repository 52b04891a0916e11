/*
 * Checks and requests the coarse location permission for an activity and can show a rationale
 * dialog first. requestCoarseLocation fills in the location message and a title formatted with the
 * app name. requestPermissionOrShowRationale then picks between that dialog and a direct system
 * request. Every request uses PERMISSIONS_HELPER_REQUEST_CODE, so the result comes back in the
 * activity's permission result callback under that code.
 */
package com.evtetec.mvi.view.helper.activity

import android.Manifest
import android.content.DialogInterface
import android.content.pm.PackageManager
import androidx.annotation.StringRes
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import com.evtetec.common.R
import com.evtetec.mvi.view.helper.app.PermissionsRepository
import com.evtetec.mvi.view.helper.app.StringHelper
import javax.inject.Inject

class PermissionsHelper @Inject constructor(
    private val activity: AppCompatActivity,
    private val activityHelper: ActivityHelper,
    private val stringHelper: StringHelper,
    private val dialogHelper: DialogHelper,
    val repository: PermissionsRepository) {

    fun accessCoarseLocationGranted(): Boolean = ContextCompat.checkSelfPermission(
        activity,
        Manifest.permission.ACCESS_COARSE_LOCATION
    ) == PackageManager.PERMISSION_GRANTED

    fun requestCoarseLocation(
        @StringRes rationaleMessage: Int,
        showLocationRationaleCustomEnabled: Boolean = false,
        showLocationRationaleCustomAction: (() -> Unit)? = null
    ) {
        requestPermissionOrShowRationale(
            Manifest.permission.ACCESS_COARSE_LOCATION,
            rationaleMessage,
            showLocationRationaleCustomEnabled,
            stringHelper.retrieve(R.string.pd_location_message),
            stringHelper.retrieve(R.string.pd_location_title, stringHelper.retrieve(R.string.app_name)),
            showLocationRationaleCustomAction
        )
    }

    /**
     * The dialog is shown only when the custom flag is on, the message is non-blank and the
     * activity is not finishing. Any other case, including the default false flag, requests the
     * permission directly.
     */
    private fun requestPermissionOrShowRationale(
        permission: String,
        @StringRes rationaleMessage: Int = 0,
        showRationaleCustomEnabled: Boolean = false,
        rationaleMessageString: String? = null,
        rationaleTitleString: String? = null,
        showRationaleCustomAction: (() -> Unit)? = null) =
        if (showRationaleCustomEnabled && !rationaleMessageString.isNullOrBlank() && !activity.isFinishing)
            showRationaleDialog(
                rationaleMessageString,
                rationaleTitleString,
                rationaleMessage,
                permission,
                showRationaleCustomAction
            )
        else
            requestPermission(permission, PERMISSIONS_HELPER_REQUEST_CODE)

    private fun requestPermission(permission: String, requestCode: Int) =
        ActivityCompat.requestPermissions(activity, arrayOf(permission), requestCode)

    private fun showRationaleDialog(
        message: String,
        title: String?,
        @StringRes rationaleMessage: Int,
        permission: String,
        showRationaleCustomAction: (() -> Unit)?
    ) {
        // Cancelling the dialog runs the optional custom action, whether by the deny button, a
        // back press or the settings path. The re-request path does not cancel, so it does not run
        // that action.
        dialogHelper.showDialog(
            message,
            title,
            style = rationaleMessage,
            positiveButton = DialogButton(
                stringHelper.retrieve(R.string.alert_show),
                DialogInterface.OnClickListener { dialog, _ ->
                    if (ActivityCompat.shouldShowRequestPermissionRationale(activity, permission))
                        // shouldShowRequestPermissionRationale is true after an earlier denial, so
                        // the system prompt can be requested again.
                        requestPermission(permission, PERMISSIONS_HELPER_REQUEST_CODE)
                    else {
                        // Otherwise, as on a first request or after a denial with don't-ask-again,
                        // app settings are opened; cancel then triggers cancelAction.
                        activityHelper.showApplicationDetailsSettings()
                        dialog.cancel()
                    }
                }
            ),
            negativeButton = DialogButton(
                stringHelper.retrieve(R.string.alert_deny),
                DialogInterface.OnClickListener { dialog, _ -> dialog.cancel() }
            ),
            cancelAction = DialogInterface.OnCancelListener { showRationaleCustomAction?.let { it.invoke() } })
    }
}
