package com.evtetec.ui.widgets.unison

import android.graphics.drawable.Drawable
import android.net.Uri
import android.view.View
import android.widget.ImageView
import androidx.annotation.DrawableRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.net.toUri
import com.evtetec.log.DevLog
import com.evtetec.ui.widgets.glide.NO_OP_ANY
import com.evtetec.view.CommonBucketing

private val UNISON_IMAGE_HOSTS = setOf(
    "img.sitea-sb.example",
    "img.sitea-qa.example",
    "img.sitea.example",
    "img.siteb-sb.example",
    "img.siteb-qa.example",
    "img.siteb.example",
)

/**
 * A "0" for any of these keys is dropped by applyParameters rather than sent, so an unmeasured
 * view never requests a zero-sized image.
 */
private val NON_ZERO_PARAMS = setOf(
    PARAM_HEIGHT,
    PARAM_WIDTH,
)

/**
 * Measured view widths are snapped to one of these centers, so many slightly different view sizes
 * share the same requested image width and cached result.
 */
private val BUCKET_CENTERS = listOf(
    10,
    50,
    100,
    200,
    500,
    1080,
    1620,
    2160,
    3240,
    3840
)

private val bucketingStrategy = CommonBucketing.UsingCenters(BUCKET_CENTERS)

/**
 * Matches by substring anywhere in the string, so a URL that merely contains one of these hosts in
 * its path or query also counts as a unison image.
 */
private fun String.isUnisonImage(): Boolean = UNISON_IMAGE_HOSTS.any { contains(it) }

/**
 * Wraps onError so the error background is set before the caller's callback runs; a null resource
 * id only forwards the error.
 */
private fun ImageView.loadErrorResource(errorResourceId: Int?, onError: (Throwable?) -> Unit): (Throwable?) -> Unit =
    { e ->
        errorResourceId?.let { setBackgroundResource(it) }
        onError(e)
    }

/**
 * Loads an image from a given [url] into the [ImageView], using a unison image pipeline if the URL matches.
 *
 * A blank or missing [url] invokes [onFailure] with `null`. URLs that are not recognized as unison images
 * are loaded with Glide as they are.
 *
 * @param url The URL of the image to load.
 * @param placeholder A drawable to display while the image is loading.
 * @param onSuccess Callback for when the image loads successfully, providing the final [Drawable].
 * @param onFailure Callback for when any part of the loading process fails.
 */
fun ImageView.loadImage(
    url: String?,
    placeholder: Drawable? = null,
    onSuccess: (Drawable) -> Unit = NO_OP_ANY,
    onFailure: (Throwable?) -> Unit = NO_OP_ANY,
) {
    // Blank and null URLs are reported as a failure with no throwable instead of being handed to
    // the loader.
    if (url.isNullOrBlank()) return onFailure(null)

    if (!url.isUnisonImage()) {
        return loadImage(url, this, placeholder = placeholder, onSuccess = onSuccess, onFailure = onFailure)
    }

    loadUnisonImage(
        url = url,
        placeholder = placeholder,
        onSuccess = onSuccess,
        onFailure = onFailure
    )
}

private fun ImageView.fallbackHandling(
    url: String?,
    placeholder: Drawable?,
    errorDrawable: Drawable? = null,
    onFailure: (Throwable?) -> Unit = {},
) {
    // Only a non-null, non-blank URL is tried; if that load fails, errorDrawable is shown when
    // given, otherwise onFailure gets null rather than the load error.
    if (url?.isBlank() == false) {
        loadImage(
            url,
            this,
            placeholder = placeholder,
            onFailure = {
                if (errorDrawable != null) loadImage(errorDrawable, this) else onFailure(null)
            },
        )
    } else {
        if (errorDrawable != null) loadImage(errorDrawable, this) else onFailure(null)
    }
}

/**
 * Loads an image into the [ImageView] from the given [imageUrl] and sets the aspect ratio of its
 * ConstraintLayout parameters.
 *
 * If no ratio is given, the ratio is taken from the loaded image's intrinsic dimensions, which is
 * useful when the image's original ratio is unknown and the container's layout should adapt accordingly.
 *
 * @param ratioWidth ratio width ie '3'
 * @param ratioHeight ratio height ie '2'
 * @param ratio width/height ie 1.5f
 * @param onError Callback invoked if the image fails to load.
 * @param errorResourceId Optional drawable resource set as background if the image fails to load.
 */
fun ImageView.loadImageWithRatio(
    imageUrl: String?,
    ratioWidth: String?,
    ratioHeight: String?,
    ratio: Float?,
    onError: (Throwable?) -> Unit,
    @DrawableRes errorResourceId: Int? = null
) {
    val layoutParams = this.layoutParams
    // Throws IllegalArgumentException when the view is not inside a ConstraintLayout, since
    // dimensionRatio exists only on those params.
    require(layoutParams is ConstraintLayout.LayoutParams)
    // Takes the ratio from the loaded image's intrinsic size
    val applyIntrinsicRatio: (Drawable?) -> Unit = { drawable ->
        layoutParams.dimensionRatio = "${drawable?.intrinsicWidth}:${drawable?.intrinsicHeight}"
    }
    // An explicit ratio wins and is never replaced by the image's intrinsic size, so no onSuccess
    // callback is passed here.
    ratio?.let {
        layoutParams.dimensionRatio = "$it"
        loadImage(
            url = imageUrl,
            onFailure = loadErrorResource(errorResourceId, onError),
        )
        return
    }
    if (!ratioWidth.isNullOrBlank() && !ratioHeight.isNullOrBlank()) {
        // The given "w:h" ratio is set first for layout while loading, then overwritten by the
        // image's intrinsic ratio on success.
        layoutParams.dimensionRatio = "$ratioWidth:$ratioHeight"
        loadImage(
            url = imageUrl,
            onSuccess = applyIntrinsicRatio,
            onFailure = loadErrorResource(errorResourceId, onError),
        )
    } else {
        loadImage(
            imageUrl,
            this,
            onSuccess = applyIntrinsicRatio,
            onFailure = loadErrorResource(errorResourceId, onError),
        )
    }
}

fun ImageView.loadImageWithRatio(
    imageUrl: String?,
    ratioWidth: Int?,
    ratioHeight: Int?,
    onError: (Throwable?) -> Unit = {},
    @DrawableRes errorResourceId: Int? = null
) {
    loadImageWithRatio(imageUrl, ratioWidth?.toString(), ratioHeight?.toString(), null, onError, errorResourceId)
}

fun ImageView.loadImageWithRatio(
    imageUrl: String,
    ratio: Float,
    onError: (Throwable?) -> Unit = {},
    @DrawableRes errorResourceId: Int? = null
) {
    loadImageWithRatio(imageUrl, null, null, ratio, onError, errorResourceId)
}

/**
 * Loads a unison image into the [ImageView] by first measuring the view to determine the optimal image size.
 *
 * This function handles two scenarios:
 * 1. If the view has already been measured, it constructs the correct unison URL and loads the image immediately.
 * 2. If the view is not yet measured, it attaches a layout change listener. Once the view is laid out and its dimensions
 *    are known, the listener callback constructs the URL and loads the image. This ensures that the image resolution
 *    is tailored to the view's actual size.
 *
 * A blank [url] or one that is not a unison image is loaded as it is, falling back to [errorDrawable].
 *
 * @param url The unison image URL.
 * @param placeholder A drawable to display while the image is loading.
 * @param onSuccess Callback for when the image loads successfully.
 * @param onFailure Callback for when the image fails to load.
 */
fun ImageView.loadUnisonImage(
    url: String?,
    placeholder: Drawable? = null,
    errorDrawable: Drawable? = null,
    shouldCenterCrop: Boolean = false,
    shouldCircleCrop: Boolean = false,
    onSuccess: (Drawable) -> Unit = {},
    onFailure: (Throwable?) -> Unit = {}
) {
    if (url.isNullOrBlank() || !url.isUnisonImage()) {
        return fallbackHandling(url, placeholder, errorDrawable, onFailure)
    }

    // A height of zero is taken to mean the view is not laid out yet, so the width needed for
    // bucketing is not known.
    if (this.height != 0) {
        val path = url.toUri()
        assembleAndApplyUrl(path, placeholder, shouldCenterCrop, shouldCircleCrop, onSuccess, onFailure)
    } else {
        val url = url.toUri()
        addOnLayoutChangeListener(
            onLayoutChangeListener(
                path = url,
                targetView = this,
                placeholder = placeholder,
                shouldCenterCrop = shouldCenterCrop,
                shouldCircleCrop = shouldCircleCrop,
                onSuccess = onSuccess,
                onFailure = onFailure
            )
        )
    }
}

private fun onLayoutChangeListener(
    path: Uri,
    targetView: ImageView,
    placeholder: Drawable?,
    shouldCenterCrop: Boolean = false,
    shouldCircleCrop: Boolean = false,
    onSuccess: (Drawable) -> Unit = NO_OP_ANY,
    onFailure: (Throwable?) -> Unit = NO_OP_ANY,
) =  object : View.OnLayoutChangeListener {
    override fun onLayoutChange(
        view: View, left: Int, top: Int, right: Int,
        bottom: Int, oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int
    ) {
        // Removed before loading so the listener fires once; later layout passes must not restart
        // the load.
        targetView.removeOnLayoutChangeListener(this)
        targetView.assembleAndApplyUrl(path, placeholder, shouldCenterCrop, shouldCircleCrop, onSuccess, onFailure)
    }
}

private fun ImageView.assembleAndApplyUrl(path: Uri, placeholder: Drawable?, shouldCenterCrop: Boolean = false, shouldCircleCrop: Boolean = false, onSuccess: (Drawable) -> Unit = NO_OP_ANY, onFailure: (Throwable?) -> Unit = NO_OP_ANY) {
    // Stays on the original path if the parameters can't be applied
    var newUrl = path
    try {
        // Example: a width of 430 snaps to a nearby center such as 500 and is sent as "w=500"; the
        // exact pick is up to CommonBucketing.
        val targetWidth = bucketingStrategy(this.width)
        newUrl = path.applyParameters(
            UnisonImageParameters(
                width = targetWidth
            ).toMap()
        )
    } catch (e: IllegalStateException) {
        // Only IllegalStateException is caught; other exceptions propagate, though finally still
        // starts a load first.
        DevLog.error(e)
    } finally {
        // Runs in finally so the image loads even when applying parameters failed, using the
        // untouched original path in that case.
        loadImage(newUrl.toString(), this, onSuccess, onFailure, placeholder, shouldCenterCrop, shouldCircleCrop)
    }
}

fun ImageView.loadUnisonImage(
    url: String?,
    placeholder: Drawable? = null,
    @DrawableRes errorResourceId: Int
) {
    // Clean up backgound just in case
    setImageResource(0)
    // Clears a previous error background so a successful reload does not leave it behind the new
    // image.
    setBackgroundResource(0)

    loadUnisonImage(
        url = url,
        placeholder = placeholder,
        onFailure = { setBackgroundResource(errorResourceId) }
    )
}

/**
 * Appends or overwrites unison image [parameterMap] entries on the [Uri], preserving existing query parameters.
 *
 * This is an extension function on [Uri] that helps to construct a new URI with the given unison image
 * parameters. Existing query parameters from the original URI are kept. Note that if a parameter in
 * [parameterMap] has the same key as an existing parameter, the new parameter's value will take precedence.
 *
 * Width and height parameters holding a "0" value are ignored.
 *
 * Typically used in conjunction with [UnisonImageParameters.toMap] to add self defined parameters to the
 * url.
 * ```
 * val parameters: Map<String, String?>
 * val uriWithParameters = imageUri.applyParameters(parameters)
 * ```
 *
 * @param parameterMap A map of [UnisonImageParameters] key-value pairs to add to the [Uri].
 * @return A new [Uri] with the specified query parameters appended or overwritten.
 */
fun Uri.applyParameters(
    parameterMap: Map<String, String?>,
): Uri = buildUpon().apply {
    // The query is rebuilt from the merged map, so original parameters survive unless overridden;
    // each key appears once.
    clearQuery()
    // Example: "?w=100&x=1" with {w: "500"} becomes "?w=500&x=1"; with {w: "0"} the pair is
    // filtered out and the original w=100 is kept.
    computeQueryParameters(this@applyParameters, parameterMap
        .filter { !(it.value == "0" && it.key in NON_ZERO_PARAMS) })
    .forEach { (key, value) ->
        appendQueryParameter(key, value)
    }
}.build()

/**
 * Merges the current query parameters of the [Uri] with the provided [parameterMap].
 *
 * It correctly handles:
 * - Updating the value of an existing parameter.
 * - Adding a completely new parameter.
 * - Ensuring no duplicate keys are created.
 *
 * @param parameterMap The new parameters to merge into the [Uri]. Their values take precedence over
 *                     existing query parameters with the same key.
 *
 * @return Map<String, String?> A map of the final query parameters to be set on the [Uri].
 */
private fun computeQueryParameters(
    uri: Uri,
    parameterMap: Map<String, String?>
): Map<String, String?> = mutableMapOf<String, String?>().apply {
    val allKeys = mutableSetOf<String>()
    allKeys.addAll(parameterMap.keys)
    // Keys from parameterMap go in first, so they come before the URI's remaining keys in the
    // rebuilt query.
    allKeys.addAll(uri.queryParameterNames)

    allKeys.distinct().forEach { key ->
        this[key] =  if (parameterMap.containsKey(key)) {
            // The key exists in the provided map, so its value takes precedence.
            parameterMap[key]
        } else {
            // For a repeated key, getQueryParameter returns only the first value, so the rest are
            // lost.
            uri.getQueryParameter(key)
        }
    }
}
