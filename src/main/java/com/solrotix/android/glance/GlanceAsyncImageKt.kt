/*
 * Shows a remote image in a Glance surface by loading it with Coil into a Bitmap sized to the
 * requested dp dimensions. The composable converts dp to pixels, holds the bitmap in state keyed
 * by the URL, and fills it from loadBitmap inside a LaunchedEffect. Nothing is drawn until a
 * bitmap arrives, and a failed load leaves it empty.
 */
package com.solrotix.android.glance

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.unit.dp
import androidx.core.graphics.drawable.toBitmap
import androidx.glance.GlanceModifier
import androidx.glance.Image
import androidx.glance.ImageProvider
import androidx.glance.LocalContext
import androidx.glance.layout.height
import androidx.glance.layout.width
import coil.ImageLoader
import coil.decode.SvgDecoder
import coil.request.ErrorResult
import coil.request.ImageRequest
import coil.request.SuccessResult

@SuppressLint("RestrictedApi")
@Composable
fun GlanceAsyncImage(
    modifier: GlanceModifier = GlanceModifier,
    url: String,
    widthDp: Float,
    heightDp: Float,
    contentDescription: String? = null
) {
    val context = LocalContext.current
    // Pixel size is dp times density, truncated toward zero; for example, 50 dp at density 2.625
    // gives 131.25, stored as 131.
    val density = context.resources.displayMetrics.density

    val widthPx = (widthDp * density).toInt()
    val heightPx = (heightDp * density).toInt()

    // Simple caching key based on URL.
    // Using remember + mutableStateOf to hold the bitmap state.
    var bitmap by remember(url) { mutableStateOf<Bitmap?>(null) }

    // Keyed only by the URL, so a new URL cancels the running load and starts another, while a
    // size change alone does not reload.
    LaunchedEffect(url) {
        bitmap = loadBitmap(context, url, widthPx, heightPx)
    }

    // While loading, or after a failed load, nothing is emitted, so the layout gets no
    // placeholder.
    bitmap?.let { bmp ->
        Image(
            provider = ImageProvider(bmp),
            contentDescription = contentDescription,
            modifier = modifier
                .width(widthDp.dp)
                .height(heightDp.dp)
        )
    }
}

/**
 * Builds a fresh ImageLoader on every call, with an SVG decoder added so SVG sources can be
 * decoded.
 */
private suspend fun loadBitmap(context: Context, url: String, width: Int, height: Int): Bitmap? {
    // This implementation uses Coil's ImageLoader manually to bridge into Glance.
    val imageLoader = ImageLoader.Builder(context)
        .components { add(SvgDecoder.Factory()) }
        .build()

    val request = ImageRequest.Builder(context)
        .data(url)
        .size(width, height) // Request appropriately sized image to save memory
        .build()

    // Suspends until the request finishes; load failures come back as ErrorResult, which becomes
    // null.
    val result = imageLoader.execute(request)
    return when (result) {
        is ErrorResult -> null
        is SuccessResult -> {
            // toBitmap renders the drawable at exactly width by height pixels, matching the size
            // derived from the dp arguments.
            val drawable = result.drawable
            // Convert Drawable to Bitmap safely
            drawable.toBitmap(width, height)
        }
    }
}
