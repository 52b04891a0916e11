package com.solrotix.image.selector.view

import android.Manifest
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.provider.Settings
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.evtetec.mvi.view.AndroidComposeMviView
import com.evtetec.ui.widgets.loader.LoadingIndicatorProvider
import com.solrotix.image.selector.ImageSelectorFragment
import com.solrotix.image.selector.model.TitleBarColors
import com.solrotix.image.selector.ui.DisclaimerDialog
import com.solrotix.image.selector.ui.ErrorDialog
import com.solrotix.image.selector.ui.GalleryList
import com.solrotix.image.selector.ui.GalleryPermissionDeniedDialog
import com.solrotix.image.selector.ui.ImageCropper
import com.solrotix.image.selector.ui.InfoDialog
import com.solrotix.image.selector.ui.PermissionDeniedDialog
import com.solrotix.image.selector.ui.TitleBar
import com.solrotix.image.selector.viewmodel.ImageSelectorError
import com.solrotix.image.selector.viewmodel.ImageSelectorViewState
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

/**
 * The image selector's Compose MVI view: renders ImageSelectorViewState and sends the screen's
 * taps as SelectorIntents. host is the fragment that owns the launchers and asks for permissions;
 * the permission results come back through PermissionResultInterceptor (request code 15 for the
 * gallery's media permissions, 51 for the camera). It draws the title bar, the gallery grid (or,
 * once an image is selected, the crop step), the loading indicator and the dialogs.
 */
class SelectorView(
    private val titleBarColors: TitleBarColors?,
    val host: ImageSelectorFragment,
    initialViewState: ImageSelectorViewState,
    private val loadingIndicatorProvider: LoadingIndicatorProvider,
    exceptionHandler: (Throwable) -> Unit,
) : AndroidComposeMviView<SelectorIntent, ImageSelectorViewState>(initialViewState, exceptionHandler) {

    /** What the title bar, the gallery grid, its camera tile and the crop step publish. */
    private val screenEvents: PublishSubject<ImageSelectorEvent> = PublishSubject.create()

    override val theme: @Composable (@Composable () -> Unit) -> Unit = { content ->
        MaterialTheme {
            content()
        }
    }

    override fun intentSources(): List<Observable<out SelectorIntent>> =
        listOf(screenEvents.map(::toIntent))

    @Composable
    override fun View(viewState: ImageSelectorViewState) {
        val appName = host.requireContext().applicationInfo.loadLabel(host.requireContext().packageManager).toString()
        val imageLoader = coil.Coil.imageLoader(host.requireContext())
        TitleBar(
            titleBarColors = titleBarColors,
            // Leaving the selector is reported as a close without a rejected disclaimer.
            onUpButtonClick = { produceIntent(SelectorIntent.Refresh) },
            onEventPublisher = screenEvents,
            darkTheme = viewState.darkMode,
        ) { padding ->
            Box(
                modifier = Modifier
                    .padding(padding)
                    .fillMaxSize(),
            ) {
                val selectedImage = viewState.selectedImage
                if (selectedImage == null) {
                    GalleryList(
                        images = viewState.images,
                        onEventPublisher = screenEvents,
                        isDarkMode = viewState.darkMode,
                        imageLoader = imageLoader,
                    )
                } else {
                    ImageCropper(
                        selectedImage = selectedImage,
                        imageLoader = imageLoader,
                        isDarkMode = viewState.darkMode,
                        onCrop = { screenEvents.onNext(ImageSelectorEvent.CropContent(it)) },
                        // Back to the gallery, with the selection cleared.
                        onRetake = { produceIntent(SelectorIntent.Dismiss) },
                    )
                }
                if (viewState.isLoading) {
                    loadingIndicatorProvider.LoadingIndicatorView(Modifier.align(Alignment.Center))
                }
            }
        }
        when (viewState.dialog) {
            ImageSelectorError.ERROR -> ErrorDialog(
                onDismiss = { produceIntent(SelectorIntent.Reset2) },
                isDarkMode = viewState.darkMode,
            )
            ImageSelectorError.GIF_SELECTION_NOT_PERMITTED_ERROR -> InfoDialog(
                onDismiss = { produceIntent(SelectorIntent.Reset2) },
                isDarkMode = viewState.darkMode,
            )
            ImageSelectorError.DISCLAIMER -> DisclaimerDialog(
                onAccept = { produceIntent(SelectorIntent.Retry) },
                // A declined disclaimer closes the selector and is reported as rejected.
                onDismiss = { produceIntent(SelectorIntent.Cancel) },
                isDarkMode = viewState.darkMode,
                appName = appName,
            )
            ImageSelectorError.CAMERA_PERMISSIONS_DENIED -> PermissionDeniedDialog(
                onSettingsNavigation = ::openAppSettings,
                onDismiss = { produceIntent(SelectorIntent.Start) },
                isDarkMode = viewState.darkMode,
                appName = appName,
            )
            ImageSelectorError.STORAGE_PERMISSIONS_DENIED -> GalleryPermissionDeniedDialog(
                onSettingsNavigation = ::openAppSettings,
                onDismiss = { produceIntent(SelectorIntent.Stop) },
                isDarkMode = viewState.darkMode,
                appName = appName,
            )
            // The camera, then the gallery, lacks its permission: ask for it once each time the
            // state comes.
            ImageSelectorError.CAMERA -> LaunchedEffect(viewState.dialog) { requestCameraPermission() }
            ImageSelectorError.STORAGE -> LaunchedEffect(viewState.dialog) { requestMediaPermissions() }
            null -> Unit
        }
    }

    private fun toIntent(event: ImageSelectorEvent): SelectorIntent = when (event) {
        // The view model checks the camera permission and then opens the camera, or asks for it.
        // The device's own picker opens through the view model's OpenSettings side effect.
        ImageSelectorEvent.OpenGallery -> SelectorIntent.Decline
        ImageSelectorEvent.OpenCamera -> SelectorIntent.Initialize
        // The next page of the gallery: without a selection it comes as a gallery list, with one
        // as more images, which keeps the selection.
        ImageSelectorEvent.EndOfListReached -> SelectorIntent.Open
        ImageSelectorEvent.EndOfListReachedWithSelection -> SelectorIntent.Close
        is ImageSelectorEvent.ImageSelected -> SelectorIntent.SelectImage(event.image.data, event.index)
        is ImageSelectorEvent.CropContent -> SelectorIntent.CropContent(event.cropParameters)
    }

    /** Opens the system settings page of this app, through the fragment's result launcher. */
    private fun openAppSettings() {
        val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
        intent.data = Uri.fromParts("package", host.requireContext().packageName, null)
        host.cropLauncher.launch(intent)
    }

    /** Below Android 10 the camera also needs the storage write permission for its photo file. */
    @Suppress("DEPRECATION")
    private fun requestCameraPermission() {
        val permissions = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            arrayOf(Manifest.permission.CAMERA)
        } else {
            arrayOf(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        }
        host.requestPermissions(permissions, CAMERA_PERMISSION_REQUEST)
    }

    /** The gallery's read permission by API level, as ImageSelectorResultFactory checks it. */
    @Suppress("DEPRECATION")
    private fun requestMediaPermissions() {
        val permissions = when {
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE -> arrayOf(
                Manifest.permission.READ_MEDIA_IMAGES,
                Manifest.permission.READ_MEDIA_VISUAL_USER_SELECTED,
            )
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU -> arrayOf(Manifest.permission.READ_MEDIA_IMAGES)
            else -> arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE)
        }
        host.requestPermissions(permissions, MEDIA_PERMISSION_REQUEST)
    }

    private companion object {
        /** The request codes that PermissionResultInterceptor answers. */
        const val MEDIA_PERMISSION_REQUEST = 15
        const val CAMERA_PERMISSION_REQUEST = 51
    }
}
