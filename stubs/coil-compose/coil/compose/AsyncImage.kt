// Stand-in for coil.compose.AsyncImage (io.coil-kt:coil-compose, not served here): loads the model (an ImageRequest,
// or any data coil takes) with the app's served coil ImageLoader and draws the result with foundation's Image; the
// space stays empty while loading and when loading fails.
package coil.compose

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.produceState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.DefaultAlpha
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.graphics.painter.BitmapPainter
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.core.graphics.drawable.toBitmap
import coil.imageLoader
import coil.request.ImageRequest
import coil.request.SuccessResult

@Composable
fun AsyncImage(
    model: Any?,
    contentDescription: String?,
    modifier: Modifier = Modifier,
    alignment: Alignment = Alignment.Center,
    contentScale: ContentScale = ContentScale.Fit,
    alpha: Float = DefaultAlpha,
    colorFilter: ColorFilter? = null,
) {
    val context = LocalContext.current
    val request = model as? ImageRequest ?: ImageRequest.Builder(context).data(model).build()
    val painter: Painter? by produceState<Painter?>(initialValue = null, request) {
        val result = context.imageLoader.execute(request)
        value = (result as? SuccessResult)?.drawable?.let { BitmapPainter(it.toBitmap().asImageBitmap()) }
    }
    val loaded = painter
    if (loaded != null) {
        Image(
            painter = loaded,
            contentDescription = contentDescription,
            modifier = modifier,
            alignment = alignment,
            contentScale = contentScale,
            alpha = alpha,
            colorFilter = colorFilter,
        )
    } else {
        Box(modifier)
    }
}
