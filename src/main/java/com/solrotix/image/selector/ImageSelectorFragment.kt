/*
 * Turns Android system callbacks into event objects for the MVI layer. Results from the three
 * activity-result launchers, the legacy onActivityResult and configuration changes go to relay,
 * while permission results go straight to systemEventInterceptor. Each launcher tags its result
 * with its own request code from the companion object, so consumers can tell the sources apart by
 * that number.
 */
package com.solrotix.image.selector

import android.app.Activity
import android.content.Intent
import android.content.res.Configuration
import android.net.Uri
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import com.evtetec.mvi.MviFragment
import com.evtetec.mvi.relay.ActivityResult
import com.evtetec.mvi.relay.ConfigurationChanged
import com.evtetec.mvi.relay.HasSystemEventInterceptor
import com.evtetec.mvi.relay.PermissionRequestResult
import com.evtetec.mvi.relay.SystemEventInterceptor
import com.solrotix.image.selector.injection.ImageSelectorComponent

class ImageSelectorFragment : MviFragment<ImageSelectorComponent>(), HasSystemEventInterceptor {

    /**
     * Assigned from outside after construction and read only when a permission result arrives;
     * reading it before assignment throws.
     */
    override lateinit var systemEventInterceptor: SystemEventInterceptor

    /**
     * Registered in a property initializer, so registration happens during construction, before
     * the fragment starts, as the Activity Result API requires.
     */
    val intentLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(
            ActivityResultContracts.StartActivityForResult(),
        ) { result -> relay(ActivityResult(REQUEST_CODE_INTENT, result.resultCode, result.data)) }

    /**
     * Works like intentLauncher, but results are tagged 1002, so crop results stay distinct from
     * other launched intents.
     */
    val cropLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(
            ActivityResultContracts.StartActivityForResult(),
        ) { result -> relay(ActivityResult(REQUEST_CODE_CROP, result.resultCode, result.data)) }

    /**
     * PickVisualMedia hands its callback a single Uri, or null when nothing was picked; it is
     * relayed as an activity result whose data carries the Uri.
     */
    val pickMediaLauncher =
        registerForActivityResult(ActivityResultContracts.PickVisualMedia()) { uri: Uri? ->
            relay(
                ActivityResult(
                    REQUEST_CODE_PICK_MEDIA,
                    if (uri != null) Activity.RESULT_OK else Activity.RESULT_CANCELED,
                    uri?.let { Intent().setData(it) },
                )
            )
        }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Results from startActivityForResult calls keep the caller's own request code, so they
        // arrive as the same event type as the launcher results.
        relay(ActivityResult(requestCode, resultCode, data))
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        relay(ConfigurationChanged(newConfig))
    }

    @Deprecated("Deprecated in Java")
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Unlike the other callbacks, this bypasses relay, and the permission names are dropped:
        // only the request code and grant results travel on.
        systemEventInterceptor.process(PermissionRequestResult(requestCode, grantResults))
    }

    companion object {
        const val REQUEST_CODE_INTENT = 1001
        const val REQUEST_CODE_CROP = 1002
        const val REQUEST_CODE_PICK_MEDIA = 1003
    }
}
