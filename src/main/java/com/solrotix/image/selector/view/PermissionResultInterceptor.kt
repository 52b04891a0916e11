/*
 * Turns a permission request result from the system-event relay into one selector intent for the
 * view. The intent is chosen by request code and the grant array, and the method reports whether
 * it consumed the event.
 */
package com.solrotix.image.selector.view

import android.content.pm.PackageManager
import android.os.Build
import com.evtetec.mvi.SystemEvent
import com.evtetec.mvi.relay.PermissionRequestResult
import com.evtetec.mvi.relay.SystemEventInterceptor

/**
 * Intercepts permission results and forwards them to the view as intents.
 */
class PermissionResultInterceptor(
    private val view: SelectorView,
) : SystemEventInterceptor {
    /**
     * Returns true for every PermissionRequestResult, whatever its code or grants; any other event
     * type yields false and produces no intent.
     */
    override fun process(event: SystemEvent): Boolean =
        if (event is PermissionRequestResult) {
            when (event.requestCode) {
                15 -> {
                    // An empty grant array counts as denied rather than throwing on index 0.
                    val cameraGranted = event.grantResults.isNotEmpty() && event.grantResults[0] == PackageManager.PERMISSION_GRANTED
                    val storageGranted = 
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                        val second = event.grantResults.getOrNull(1)
                        second == PackageManager.PERMISSION_GRANTED
                    } else false
                    // Either grant is enough for Load; for example, camera denied but the second
                    // result granted on API 34 still loads.
                    if (cameraGranted || storageGranted) {
                        view.produceIntent(SelectorIntent.Load)
                    } else {
                        view.produceIntent(SelectorIntent.Accept)
                    }
                }
                51 -> {
                    // Code 51 looks only at the first grant result.
                    if (event.grantResults.isNotEmpty() && event.grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                        view.produceIntent(SelectorIntent.ConfirmGifFails)
                    } else {
                        view.produceIntent(SelectorIntent.Disclaim)
                    }
                }
                else -> {
                    // Any other request code yields Refresh, whatever the grants.
                    view.produceIntent(SelectorIntent.Refresh)
                }
            }
            true
        } else {
            false
        }
}
