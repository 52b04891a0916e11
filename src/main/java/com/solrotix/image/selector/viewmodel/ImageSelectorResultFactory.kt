/*
 * Turns each SelectorIntent into an Observable of ImageSelectorResult values;
 * ImageSelectorViewStateFactory reduces those results into state and
 * ImageSelectorSideEffectFactory maps some of them to one-off effects. Most intents become one
 * fixed result, often after sending an analytics event through courier. Gallery loads check the
 * storage permission for the running API level, then query the repository on the io scheduler.
 * Image selections read the picture's bounds through the fragment's activity before emitting
 * SelectImage, and crops run as a coroutine flow bridged to Observable. Repository failures turn
 * into DisclaimerShown rather than stream errors.
 */
package com.solrotix.image.selector.viewmodel

import android.Manifest
import android.content.ContentResolver
import android.content.pm.PackageManager
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Build
import androidx.annotation.RequiresApi
import androidx.compose.ui.geometry.Size
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import com.evtetec.courier.Courier
import com.evtetec.mvi.MviResultFactory
import com.solrotix.image.selector.ImageSelectorFragment
import com.solrotix.image.selector.event.CameraPermissionRejectedEvent
import com.solrotix.image.selector.event.CloseImageSelectorTelxEvent
import com.solrotix.image.selector.event.LoadFromGalleryErrorEvent
import com.solrotix.image.selector.event.OpenImageSelectorTelxEvent
import com.solrotix.image.selector.event.SelectImageTelxEvent
import com.solrotix.image.selector.event.StoragePermissionRejectedEvent
import com.solrotix.image.selector.gif.GifKind
import com.solrotix.image.selector.gif.GifUtils
import com.solrotix.image.selector.model.AnimatedGifContent
import com.solrotix.image.selector.model.BitmapContent
import com.solrotix.image.selector.model.ImageItem
import com.solrotix.image.selector.model.SelectedImage
import com.solrotix.image.selector.repository.SelectorStore
import com.solrotix.image.selector.view.SelectorIntent
import com.newrelic.agent.android.instrumentation.BitmapFactoryInstrumentation
import io.reactivex.Observable
import io.reactivex.Scheduler
import io.reactivex.schedulers.Schedulers
import java.io.FileNotFoundException
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.rx2.asObservable

// Storage permission required below API 33
private const val IMAGE_REQUIRED_READ_EXTERNAL_STORAGE = Manifest.permission.READ_EXTERNAL_STORAGE
// Media images permission required on API 33
@RequiresApi(Build.VERSION_CODES.TIRAMISU)
private const val IMAGE_REQUIRED_READ_PHOTOS = Manifest.permission.READ_MEDIA_IMAGES
// Partial media access permission required from API 34
@RequiresApi(Build.VERSION_CODES.UPSIDE_DOWN_CAKE)
private const val IMAGE_REQUIRED_READ_PHOTOS_EXTENDED = Manifest.permission.READ_MEDIA_VISUAL_USER_SELECTED

/**
 * The fragment supplies the context for permission checks and the activity for reading image
 * bounds; requireContext throws if the fragment is not attached. allowGif decides whether an
 * animated GIF may be selected, and the constructor's contentResolver is used only for that GIF
 * check.
 */
class ImageSelectorResultFactory(
    internal val fragment: ImageSelectorFragment,
    private val repository: SelectorStore,
    internal val courier: Courier,
    private val selectorName: String,
    private val contentResolver: ContentResolver,
    private val allowGif: Boolean,
) :
    MviResultFactory<SelectorIntent, ImageSelectorResult> {
    internal val ioDispatcher: CoroutineDispatcher = Dispatchers.IO
    /**
     * Repository queries subscribe on this scheduler so they run off the thread that subscribes.
     */
    private val ioScheduler: Scheduler = Schedulers.io()

    /**
     * courier events in the branches below are sent when create is called, not when the returned
     * Observable is subscribed, so they fire even if nothing ever subscribes.
     */
    override fun create(intent: SelectorIntent): Observable<ImageSelectorResult> {
        // Used as an expression over the sealed SelectorIntent, so adding an intent without a
        // branch here fails to compile.
        return when (intent) {
            is SelectorIntent.Open -> loadImagesFromRepository(false)
            is SelectorIntent.Close -> loadImagesFromRepository(true)
            is SelectorIntent.Start -> {
                courier.send(CameraPermissionRejectedEvent)
                Observable.just(ImageSelectorResult.StorageRequested)
            }
            is SelectorIntent.Stop -> {
                courier.send(StoragePermissionRejectedEvent)
                Observable.just(ImageSelectorResult.StorageOpened)
            }
            is SelectorIntent.Cancel -> {
                courier.send(CloseImageSelectorTelxEvent(true))
                Observable.just(ImageSelectorResult.PermissionsGranted)
            }
            is SelectorIntent.Refresh -> {
                courier.send(CloseImageSelectorTelxEvent(false))
                Observable.just(ImageSelectorResult.PermissionsGranted)
            }
            is SelectorIntent.SelectImageFromGallery -> {
                // -1 marks an image picked from the device gallery, so handleImageSelected wraps
                // it as a DeviceImage rather than a RecentImage.
                handleImageSelected(intent.uri, -1, ImageSource.GALLERY)
            }
            is SelectorIntent.SelectImage -> {
                handleImageSelected(intent.imageUri, intent.index, ImageSource.PHOTOS)
            }
            is SelectorIntent.SelectImageFromCamera -> {
                courier.send(SelectImageTelxEvent("Camera"))
                // A detached fragment has no activity; that path sends LoadFromGalleryErrorEvent
                // and emits DisclaimerShown, which the state factory turns into the ERROR dialog.
                val activity = fragment.activity
                if (activity != null) {
                    val size = activity.getImageSize(intent.imageUri)
                    if (size != null) {
                        Observable.just(
                            ImageSelectorResult.SelectImage(
                                SelectedImage.CameraImage(
                                    content = BitmapContent(
                                        uri = intent.imageUri,
                                        contentDimensions = size,
                                    ),
                                ),
                            )
                        )
                    } else {
                        // Unreadable bounds emit the same DisclaimerShown result, but without
                        // sending the error event.
                        Observable.just(ImageSelectorResult.DisclaimerShown)
                    }
                } else {
                    courier.send(LoadFromGalleryErrorEvent)
                    Observable.just(ImageSelectorResult.DisclaimerShown)
                }
            }
            // Checks the camera permissions
            is SelectorIntent.Initialize -> {
                // From API 29 (Q) only CAMERA is checked; below it, WRITE_EXTERNAL_STORAGE must
                // also be granted.
                val permissions = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    arrayOf(Manifest.permission.CAMERA)
                } else {
                    arrayOf(
                        Manifest.permission.CAMERA,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    )
                }
                for (permission in permissions) {
                    if (
                        ContextCompat.checkSelfPermission(
                            fragment.requireContext(),
                            permission
                        ) != PackageManager.PERMISSION_GRANTED
                    ) {
                        // This return leaves create itself at the first missing permission;
                        // Cancelled makes the state show the CAMERA dialog.
                        return Observable.just(ImageSelectorResult.Cancelled)
                    }
                }
                // Reached only when every listed permission is granted; the side-effect factory
                // maps GifNotPermitted to RequestPermission.
                Observable.just(ImageSelectorResult.GifNotPermitted)
            }
            is SelectorIntent.Decline -> Observable.just(ImageSelectorResult.ViewDestroyed)
            is SelectorIntent.Reset2 -> Observable.just(ImageSelectorResult.GalleryDismissed)
            is SelectorIntent.Dismiss -> Observable.just(ImageSelectorResult.ClearSelection)
            is SelectorIntent.Confirm -> Observable.just(ImageSelectorResult.CameraLaunched)
            is SelectorIntent.Accept -> Observable.just(ImageSelectorResult.ErrorDismissed)
            is SelectorIntent.Disclaim -> Observable.just(ImageSelectorResult.DismissRequested)
            is SelectorIntent.Load -> loadGalleryImages(false)
            is SelectorIntent.Retry -> {
                // The acceptance call is subscribed but not awaited, so the gallery load below
                // starts without waiting for it.
                repository.acceptDisclaimer().subscribe()
                loadGalleryImages(true)
            }
            is SelectorIntent.Submit -> {
                // The open event goes out before the disclaimer check, whatever that check later
                // returns.
                courier.send(OpenImageSelectorTelxEvent(selectorName))
                // Once the disclaimer has been accepted the gallery loads, asking for the storage
                // permission when it is missing; otherwise the disclaimer is shown. Any error in
                // the check also falls back to showing the disclaimer.
                repository.isDisclaimerAccepted().flatMapObservable<ImageSelectorResult> { accepted ->
                    if (accepted) {
                        loadGalleryImages(true)
                    } else {
                        // GalleryOpened makes the state show the DISCLAIMER dialog.
                        Observable.just(ImageSelectorResult.GalleryOpened)
                    }
                }.onErrorReturnItem(
                    ImageSelectorResult.GalleryOpened
                )
            }
            is SelectorIntent.ConfigurationChanged2 -> {
                Observable.just(ImageSelectorResult.ConfigurationChanged(intent.configuration))
            }
            is SelectorIntent.CropContent -> {
                val cropParameters = intent.cropParameters
                // The collector emits CropStarted before the io-dispatched crop runs, so the
                // loading state appears before the work begins; failures go to the error handler.
                flow<ImageSelectorResult> {
                    // The factory itself is passed in so the collector can reach members such as
                    // fragment, courier and ioDispatcher.
                    CropContentCollector(cropParameters, this@ImageSelectorResultFactory).cropContent(this)
                }.catch { cause ->
                    CropErrorHandler(this@ImageSelectorResultFactory, cropParameters).handle(this, cause)
                }.asObservable()
            }
            is SelectorIntent.ConfirmGifFails -> Observable.just(ImageSelectorResult.GifNotPermitted)

        }
    }

    /**
     * Loads the images stored in the repository
     */
    private fun loadImagesFromRepository(isFromBackPress: Boolean): Observable<ImageSelectorResult> {
        // The isFromBackPress flag is handed to ImagesToResult, which builds the result from the
        // queried URIs wrapped as ImageItem. Any query error becomes DisclaimerShown, so this
        // Observable does not end in an error.
        return repository.queryImages()
            .subscribeOn(ioScheduler)
            .map { uris -> ImagesToResult(isFromBackPress)(uris.map(::ImageItem)) }
            .toObservable()
            .onErrorReturnItem(ImageSelectorResult.DisclaimerShown)
    }

    /**
     * Checks the storage permission before loading the gallery images
     * @param requestPermission Indicates that the storage dialog should be shown when the permission is missing
     */
    private fun loadGalleryImages(
        requestPermission: Boolean
    ): Observable<ImageSelectorResult> {
        // API 34 and above checks READ_MEDIA_VISUAL_USER_SELECTED, API 33 checks
        // READ_MEDIA_IMAGES, and earlier levels check READ_EXTERNAL_STORAGE.
        val storagePermission = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            IMAGE_REQUIRED_READ_PHOTOS_EXTENDED
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            IMAGE_REQUIRED_READ_PHOTOS
        } else {
            IMAGE_REQUIRED_READ_EXTERNAL_STORAGE
        }

        return if (ContextCompat.checkSelfPermission(
                fragment.requireContext(),
                storagePermission
            ) == PackageManager.PERMISSION_GRANTED
        ) {
            // The counter is reset before a fresh query starts.
            repository.resetCounter()
            // startWith puts DisclaimerAccepted first, and the state factory empties images on it.
            // ShowGalleryImages then appends to that empty list: 0 + 30 items gives 30. Without
            // the reset, an earlier 30 would grow to 60.
            repository.queryImages()
                .subscribeOn(ioScheduler)
                .map<ImageSelectorResult> { uris -> ImageSelectorResult.ShowGalleryImages(uris.map(::ImageItem)) }
                .toObservable()
                .onErrorReturnItem(ImageSelectorResult.DisclaimerShown)
                .startWith(ImageSelectorResult.DisclaimerAccepted)
        } else if (requestPermission) {
            // When the caller allows a prompt, ResultCleared makes the state show the STORAGE
            // dialog.
            Observable.just(ImageSelectorResult.ResultCleared)
        } else {
            // Otherwise CameraOpened clears images, dialog and selection without prompting.
            Observable.just(ImageSelectorResult.CameraOpened)
        }
    }

    /**
     * Handles the image selected from the custom or default gallery
     * @param uri Gallery Media Uri
     * @param index Index of the image on the list, -1 if it's from the device gallery
     * @param source Indicates who triggered the action
     */
    private fun handleImageSelected(
        uri: Uri?,
        index: Int,
        source: ImageSource
    ): Observable<ImageSelectorResult> = if (uri != null) {
        // When allowGif is true the GIF type is never read. When it is false, only an image
        // classified as ANIMATED is refused.
        if (allowGif || GifUtils.getImageType(contentResolver, uri) != GifKind.ANIMATED) {
            when (source) {
                // PHOTOS is reported as "CustomGallery" and GALLERY as "DeviceGallery"; CAMERA
                // sends no selection event here.
                ImageSource.PHOTOS -> courier.send(SelectImageTelxEvent("CustomGallery"))
                ImageSource.GALLERY -> courier.send(SelectImageTelxEvent("DeviceGallery"))
                else -> Unit
            }
            val activity = fragment.activity
            if (activity != null) {
                // A null size (stream not opened or header not decodable) leads to DisclaimerShown
                // with no error event.
                val size = activity.getImageSize(uri)
                if (size != null) {
                    Observable.just(
                        ImageSelectorResult.SelectImage(
                            image = when (index >= 0) {
                                // A non-negative index means the image came from the in-app list,
                                // and that index is kept in the RecentImage.
                                true -> SelectedImage.RecentImage(
                                    content = let {
                                        // The content class rests only on the MIME type: exactly
                                        // "image/gif" gives AnimatedGifContent, and any other or
                                        // missing type (null becomes "") gives BitmapContent.
                                        val type = activity.contentResolver.getType(uri).orEmpty()
                                        if (type == "image/gif") {
                                            AnimatedGifContent(
                                                uri = uri,
                                                contentDimensions = size
                                            )
                                        } else {
                                            BitmapContent(
                                                uri = uri,
                                                contentDimensions = size
                                            )
                                        }
                                    },
                                    index = index
                                )
                                // The device-gallery path builds the same content choice, but it
                                // carries no index.
                                false -> SelectedImage.DeviceImage(
                                    content = let {
                                        val type = activity.contentResolver.getType(uri).orEmpty()
                                        if (type == "image/gif") {
                                            AnimatedGifContent(
                                                uri = uri,
                                                contentDimensions = size
                                            )
                                        } else {
                                            BitmapContent(
                                                uri = uri,
                                                contentDimensions = size
                                            )
                                        }
                                    }
                                )
                            }
                        )
                    )
                } else {
                    Observable.just(ImageSelectorResult.DisclaimerShown)
                }
            } else {
                courier.send(LoadFromGalleryErrorEvent)
                Observable.just(ImageSelectorResult.DisclaimerShown)
            }
        } else {
            courier.send(LoadFromGalleryErrorEvent)
            // A refused animated GIF emits PermissionsRequested, which the state shows as the
            // GIF_SELECTION_NOT_PERMITTED_ERROR dialog.
            Observable.just(ImageSelectorResult.PermissionsRequested)
        }
    } else {
        // A null uri is treated like a failed load: an error event is sent and DisclaimerShown is
        // emitted.
        courier.send(LoadFromGalleryErrorEvent)
        Observable.just(ImageSelectorResult.DisclaimerShown)
    }

    private companion object {
        /**
         * Reads only the image header to get its pixel size. For example, a 4000×3000 picture
         * gives Size(4000f, 3000f). Returns null when the stream cannot be opened or the header
         * cannot be decoded.
         */
        private fun FragmentActivity.getImageSize(imageUri: Uri): Size? {
            // FileNotFoundException and SecurityException leave the stream null, so no decode runs
            // and the size check below rejects it. Other exceptions propagate.
            val inputStream = try {
                this.contentResolver.openInputStream(imageUri)
            } catch (e: FileNotFoundException) {
                null
            } catch (e: SecurityException) {
                null
            }

            val options = BitmapFactory.Options().apply {
                // With bounds-only decoding no bitmap is allocated; only outWidth and outHeight
                // are filled.
                inJustDecodeBounds = true
            }

            // use closes the stream even if decoding throws.
            inputStream?.use { stream ->
                BitmapFactoryInstrumentation.decodeStream(stream, null, options)
            }

            val width = options.outWidth
            val height = options.outHeight

            // outWidth and outHeight stay non-positive when nothing was decoded, so this check is
            // what turns a failure into null.
            if (width > 0 && height > 0) {
                return Size(width.toFloat(), height.toFloat())
            }

            return null
        }
    }
}
