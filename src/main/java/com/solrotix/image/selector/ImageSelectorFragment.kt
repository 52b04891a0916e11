package com.solrotix.image.selector

import android.content.Intent
import android.content.res.Configuration
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.media3.exoplayer.a1
import androidx.media3.exoplayer.b1
import androidx.mediarouter.media.z0
import com.evtetec.mvi.MviFragment
import com.evtetec.mvi.relay.ActivityResult
import com.evtetec.mvi.relay.ConfigurationChanged
import com.evtetec.mvi.relay.HasSystemEventInterceptor
import com.evtetec.mvi.relay.PermissionRequestResult
import com.evtetec.mvi.relay.SystemEventInterceptor
import com.solrotix.image.selector.injection.ImageSelectorComponent

/**
 * Activity results and configuration changes go through relay(), while permission results go
 * straight to systemEventInterceptor.
 */
class ImageSelectorFragment : MviFragment<ImageSelectorComponent>(), HasSystemEventInterceptor {

    /**
     * Must be assigned before any permission result arrives, or reading this lateinit property
     * throws.
     */
    override lateinit var systemEventInterceptor: SystemEventInterceptor

    /**
     * AndroidX requires launchers to be registered before the fragment is created, so all three
     * are registered as property initializers rather than later in the lifecycle.
     */
    val intentLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(
            ActivityResultContracts.StartActivityForResult(),
            z0(this, 4),
        )

    val cropLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(
            ActivityResultContracts.StartActivityForResult(),
            a1(this, 5),
        )

    /**
     * PickVisualMedia hands its callback a single Uri, or null when nothing was picked.
     */
    val pickMediaLauncher =
        registerForActivityResult(ActivityResultContracts.PickVisualMedia(), b1(this, 3))

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The framework call runs first, then the raw request code, result code and possibly null
        // data are forwarded unchanged.
        relay(ActivityResult(requestCode, resultCode, data))
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        relay(ConfigurationChanged(newConfig))
    }

    @Deprecated("Deprecated in Java")
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Only the request code and grant results are passed on; the permission names are dropped.
        systemEventInterceptor.process(PermissionRequestResult(requestCode, grantResults))
    }
}
