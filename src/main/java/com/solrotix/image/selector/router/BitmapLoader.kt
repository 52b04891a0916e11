/*
 * Decodes a content Uri into a full Bitmap. It uses ImageDecoder on Android 9 and later and the
 * instrumented BitmapFactory stream decoder before that. An IOException is logged and becomes
 * null, which ImageSelectorRouter treats as a failed capture.
 */
package com.solrotix.image.selector.router

import android.content.Context
import android.graphics.Bitmap
import android.graphics.ImageDecoder
import android.net.Uri
import android.os.Build
import com.evtetec.log.DevLog
import com.newrelic.agent.android.instrumentation.BitmapFactoryInstrumentation
import com.newrelic.agent.android.instrumentation.Instrumented
import java.io.IOException

@Instrumented
internal object BitmapLoader {
    fun loadBitmap(context: Context, imageUri: Uri): Bitmap? {
        // Only IOException is caught; other exceptions from either decoder reach the caller.
        return try {
            // Below P, a null stream from openInputStream also yields null, and use closes the
            // stream after decoding.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                val source = ImageDecoder.createSource(context.contentResolver, imageUri)
                ImageDecoder.decodeBitmap(source)
            } else {
                // Use decodeStream to read the pixel data.
                context.contentResolver.openInputStream(imageUri)
                    ?.use { input ->
                        BitmapFactoryInstrumentation.decodeStream(input)
                    }
            }
        } catch (io: IOException) {
            DevLog.error("ImageSelectorRouter getBitmapFromUri error: $io")
            null
        }
    }
}
