package com.solrotix.image.selector.model

import android.net.Uri

/**
 * One image of the device gallery, as the media store query lists it: the content URI that the
 * grid loads and that selecting it passes on.
 */
data class ImageItem(val data: Uri)
