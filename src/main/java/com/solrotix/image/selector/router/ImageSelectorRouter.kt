/*
 * Turns image-selector side effects into Android actions: camera capture, the system photo picker,
 * scheduling of cache cleanup, and saving cropped results through ImageRepository. The camera flow
 * spans two calls. route(RequestPermission) sets cameraFile and cameraUri and launches the camera,
 * and onCameraResult later reads them, copies the temp file into MediaStore and relays
 * SelectImageFromCamera. Outcomes reach the parent over courier as CameraCancelled,
 * ImageSelectionFailed or ImageSelectorEvent. Temp files live in cacheDir/selector/images, the
 * folder CacheCleanupWorker prunes.
 */
package com.solrotix.image.selector.router

import android.content.ContentValues
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.ui.graphics.asAndroidBitmap
import androidx.core.content.FileProvider
import androidx.work.Constraints
import androidx.work.ExistingWorkPolicy
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkManager
import com.evtetec.TimeProvider
import com.evtetec.courier.Courier
import com.evtetec.log.DevLog
import com.evtetec.mvi.MviRouter
import com.evtetec.mvi.MviSideEffect
import com.evtetec.mvi.relay.SystemEventRelay
import com.evtetec.telx.dependencyinjection.CourierNode
import com.solrotix.image.selector.ImageSelectorFragment
import com.solrotix.image.selector.event.CameraCancelled
import com.solrotix.image.selector.event.ImageSelectorEvent
import com.solrotix.image.selector.event.ImageSelectionFailed
import com.solrotix.image.selector.repository.ImageRepository
import com.solrotix.image.selector.viewmodel.ImageSelectorSideEffect
import io.reactivex.Completable
import java.io.File
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicBoolean
import javax.inject.Inject

class ImageSelectorRouter @Inject constructor(
    private val fragment: ImageSelectorFragment,
    private val systemEventRelay: SystemEventRelay,
    private val imageSelectorHandler: ImageRepository,
    private val requestId: String,
    @param:CourierNode("ParentImageSelectorCourier") private val courier: Courier,
) : MviRouter {

    /**
     * registerForActivityResult must run before the fragment reaches STARTED, so this router has
     * to be built before then. The callback reports whether TakePicture wrote an image to the
     * launched Uri.
     */
    private val cameraLauncher: ActivityResultLauncher<Uri> =
        fragment.registerForActivityResult(
            ActivityResultContracts.TakePicture()
        ) { success -> onCameraResult(success) }
    /**
     * Set in route(RequestPermission) just before launching and read back in onCameraResult; each
     * new request overwrites both.
     */
    private var cameraUri: Uri? = null
    private var cameraFile: File? = null

    private fun onCameraResult(success: Boolean) {
        if (!success) {
            courier.send(CameraCancelled)
            DevLog.error("ImageSelectorRouter: Error taking photo or user cancelled")
            return
        }

        // The decode only checks that the captured image is readable; the Bitmap itself is not
        // passed on.
        val bitmap = cameraUri?.let {
            BitmapLoader.loadBitmap(fragment.requireContext(), it)
        }
        if (bitmap == null) {
            courier.send(ImageSelectionFailed)
            DevLog.error("ImageSelectorRouter: Bitmap is null, cannot show photo")
            return
        }

        // Insert into public storage so user can see the picture
        var savedUri: Uri? = null
        // A null cameraFile skips the MediaStore insert, which leaves savedUri null and ends in
        // ImageSelectionFailed.
        cameraFile?.let { tempFile ->
            // Save to public storage via MediaStore
            val resolver = fragment.requireContext().contentResolver
            // The name embeds TakeProvider's current millisecond time, giving espn_<millis>.jpg.
            val filename = "espn_${TimeProvider.currentTimeMillis()}.jpg"
            val contentValues = ContentValues().apply {
                put(MediaStore.Images.Media.DISPLAY_NAME, filename)
                put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg")
                // RELATIVE_PATH exists only from Android 10, where it places the entry under
                // Pictures; older versions use the provider's default location.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    put(MediaStore.Images.Media.RELATIVE_PATH, Environment.DIRECTORY_PICTURES)
                }
            }

            // MediaStore is primary, choose the appropriate URI based on Android version
            val contentUri =
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    MediaStore.Images.Media.getContentUri(MediaStore.VOLUME_EXTERNAL_PRIMARY)
                } else {
                    MediaStore.Images.Media.EXTERNAL_CONTENT_URI
                }
            // insert returns null when the row cannot be created; that case is logged and the copy
            // is skipped.
            val publicUri = resolver.insert(contentUri, contentValues)

            if (publicUri == null) {
                DevLog.error("ImageSelectorRouter insertMedia() content insertion into MediaStore has failed using uri $contentUri and contentValues $contentValues")
            }

            publicUri?.let {
                try {
                    // Copies the captured temp file's bytes into the new MediaStore entry, and use
                    // closes both streams.
                    resolver.openOutputStream(it)?.use { out ->
                        java.io.FileInputStream(tempFile).use { inp ->
                            inp.copyTo(out)
                        }
                    }
                    savedUri = it
                } catch (e: java.io.IOException) {
                    // A failed copy deletes the partly written row, so no broken entry stays in
                    // the gallery.
                    resolver.delete(it, null, null)
                    DevLog.error("ImageSelectorRouter: Failed to copy image into $it: ${e.message}")
                }
            }

        }
        // Copied into a val because savedUri is a var captured and changed in a lambda, which
        // Kotlin cannot smart-cast.
        val imageUri = savedUri
        if (imageUri != null) {
            // The relayed Uri is the public MediaStore one, not the FileProvider Uri of the cache
            // file.
            systemEventRelay.relay(SelectImageFromCamera(imageUri))
        } else {
            courier.send(ImageSelectionFailed)
            DevLog.error("ImageSelectorRouter: Failed to save image to permanent storage")
        }
    }

    /**
     * Makes sure the cleanup is scheduled at most once per router instance; the camera is
     * launched on every request.
     */
    private val cleanupScheduled = AtomicBoolean(false)

    /**
     * Dismiss clears the repository cache, RequestPermission starts the camera flow, OpenSettings
     * opens the photo picker, and the two Process branches save through the repository.
     */
    override fun route(sideEffect: MviSideEffect) {
        when (sideEffect) {
            is ImageSelectorSideEffect.Dismiss -> imageSelectorHandler.clearCache()

            is ImageSelectorSideEffect.RequestPermission -> {
                // only the first request schedules the cleanup
                if (cleanupScheduled.compareAndSet(false, true)) {
                    // use WorkManager to clean up cached images once after a delay
                    val constraintsBuilder = Constraints.Builder()
                        .setRequiredNetworkType(NetworkType.NOT_REQUIRED)
                    // The one-day delay is combined with the worker's one-day age check. A file is
                    // removed only if it is still older than a day when the job runs.
                    val request: OneTimeWorkRequest =
                        OneTimeWorkRequestBuilder<CacheCleanupWorker>()
                            .setInitialDelay(1, TimeUnit.DAYS)  // set the initial delay to 1 day
                            .setConstraints(constraintsBuilder.build())
                            .build()
                    val workManager =
                        WorkManager.getInstance(fragment.requireContext())
                    // REPLACE under CACHE_CLEANUP_TAG cancels any pending cleanup, so a new router
                    // instance restarts the one-day delay instead of adding a second job.
                    workManager.enqueueUniqueWork(
                        CACHE_CLEANUP_TAG, ExistingWorkPolicy.REPLACE,
                        request
                    )
                }
                // Use private directory for temp files
                val imagesDir = File(fragment.requireContext().cacheDir, "/selector/images")
                // createTempFile throws IOException when the directory does not exist, so it is
                // created first.
                if (!imagesDir.exists()) {
                    imagesDir.mkdirs()
                }
                // createTempFile adds a random part between the prefix and suffix, so two requests
                // in the same millisecond still get distinct files.
                val tempFile = File.createTempFile(
                    "espn_" + TimeProvider.currentTimeMillis(),
                    ".jpg",
                    imagesDir
                )
                cameraFile = tempFile
                // The authority is the package name, so a FileProvider with that authority must be
                // declared. The camera app writes through this Uri rather than the raw path.
                val uri = FileProvider.getUriForFile(
                    fragment.requireContext(),
                    fragment.requireContext().packageName,
                    tempFile
                )
                cameraUri = uri
                cameraLauncher.launch(uri)
            }

            is ImageSelectorSideEffect.OpenSettings -> {
                val now = System.currentTimeMillis()
                // With a launch at 5000 ms, a tap at 5800 ms (800 ms later) is ignored and one at
                // 6001 ms launches. lastPickerLaunch starts at 0, so the first tap always passes.
                if (now - lastPickerLaunch > 1000) { // 1 second threshold
                    lastPickerLaunch = now
                    // The launcher belongs to the fragment; ImageOnly limits the picker to images.
                    val galleryLauncher = fragment.pickMediaLauncher
                    galleryLauncher.launch(
                        PickVisualMediaRequest(ActivityResultContracts.PickVisualMedia.ImageOnly)
                    )
                } else {
                    DevLog.debug("Debounced multiple image picker launches.")
                }
            }

            is ImageSelectorSideEffect.ProcessCroppedImage -> {
                // asAndroidBitmap converts the Compose ImageBitmap into the
                // android.graphics.Bitmap that saveBitmap takes.
                subscribeWithLogging(
                    imageSelectorHandler.saveBitmap(
                        requestId, sideEffect.imageBitmap.asAndroidBitmap(), sideEffect.source
                    )
                )
            }

            is ImageSelectorSideEffect.ProcessCroppedGif -> {
                // GIFs go through saveFile with the File from the side effect rather than through
                // a Bitmap.
                subscribeWithLogging(
                    imageSelectorHandler.saveFile(
                        requestId, sideEffect.file, sideEffect.source
                    )
                )
            }
        }
    }

    /**
     * The cache is cleared on both success and error, so temp files do not outlive the save.
     * Errors are reported in doOnError, and subscribe() takes an empty error handler for them.
     */
    private fun subscribeWithLogging(completable: Completable) {
        // No scheduler is applied here, so the work runs on whatever thread the repository's
        // Completable uses.
        completable.doOnError { e: Throwable? ->
            courier.send(ImageSelectionFailed)
            imageSelectorHandler.clearCache()
        }.doOnComplete {
            courier.send(ImageSelectorEvent)
            imageSelectorHandler.clearCache()
        }.subscribe({}, {})
    }

    /**
     * Holds the time of the last picker launch from currentTimeMillis; only the OpenSettings
     * branch reads and writes it.
     */
    private var lastPickerLaunch = 0L

    companion object {
        /**
         * Every router instance shares this unique work name, which lets REPLACE act across
         * instances.
         */
        private const val CACHE_CLEANUP_TAG = "CacheCleanup"
    }
}
