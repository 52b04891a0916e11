/*
 * Closed set of permission objects, each wrapping one Android Manifest permission string for typed
 * use.
 */
package com.evtetec.helper.activity

import android.Manifest

sealed class AndroidPermission(val permission: String) {
    object PostNotifications : AndroidPermission(Manifest.permission.POST_NOTIFICATIONS)

    object AccessCoarseLocation : AndroidPermission(permission = Manifest.permission.ACCESS_COARSE_LOCATION)
}
