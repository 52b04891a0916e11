package com.solrotix.image.selector.view

import android.content.res.Configuration
import android.net.Uri
import com.evtetec.mvi.MviIntent
import com.solrotix.image.selector.model.CropParameters

/**
 * Everything the image selector screen, its permission results, activity results and router
 * events can ask of the view model; ImageSelectorResultFactory maps each case to its results.
 */
sealed class SelectorIntent : MviIntent {

    object Open : SelectorIntent()

    object Close : SelectorIntent()

    object Start : SelectorIntent()

    object Stop : SelectorIntent()

    object Cancel : SelectorIntent()

    object Refresh : SelectorIntent()

    /**
     * An image picked from the device gallery; uri is null when the pick gave no image.
     */
    data class SelectImageFromGallery(val uri: Uri?) : SelectorIntent()

    /**
     * An image of the selector's own list, at index in that list.
     */
    data class SelectImage(val imageUri: Uri?, val index: Int) : SelectorIntent()

    /**
     * A photo taken with the camera and saved under imageUri.
     */
    data class SelectImageFromCamera(val imageUri: Uri) : SelectorIntent()

    object Initialize : SelectorIntent()

    object Decline : SelectorIntent()

    object Reset2 : SelectorIntent()

    object Dismiss : SelectorIntent()

    object Confirm : SelectorIntent()

    object Accept : SelectorIntent()

    object Disclaim : SelectorIntent()

    object Load : SelectorIntent()

    object Retry : SelectorIntent()

    object Submit : SelectorIntent()

    data class ConfigurationChanged2(val configuration: Configuration) : SelectorIntent()

    data class CropContent(val cropParameters: CropParameters) : SelectorIntent()

    object ConfirmGifFails : SelectorIntent()
}
