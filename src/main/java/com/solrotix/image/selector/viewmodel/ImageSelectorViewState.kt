/*
 * Immutable screen state rebuilt by ImageSelectorViewStateFactory from every result; dialog holds
 * one error or prompt, or null.
 */
package com.solrotix.image.selector.viewmodel

import com.evtetec.mvi.MviViewState
import com.solrotix.image.selector.model.ImageItem
import com.solrotix.image.selector.model.SelectedImage

data class ImageSelectorViewState(
    val isLoading: Boolean,
    val images: List<ImageItem>,
    val dialog: ImageSelectorError?,
    val selectedImage: SelectedImage?,
    val darkMode: Boolean,
    val animateBack: Boolean,
) : MviViewState
