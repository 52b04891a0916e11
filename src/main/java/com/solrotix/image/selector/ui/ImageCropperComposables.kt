package com.solrotix.image.selector.ui

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.background
import androidx.compose.foundation.gestures.detectTransformGestures
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.requiredSize
import androidx.compose.material3.Button
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.CompositingStrategy
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import coil.ImageLoader
import coil.compose.AsyncImage
import coil.request.ImageRequest
import com.solrotix.image.selector.model.CropParameters
import com.solrotix.image.selector.model.SelectedImage
import kotlin.math.max
import kotlin.math.min
import kotlin.math.roundToInt

/**
 * The crop step: the selected image under a square crop window at 85% of the smaller side of the
 * area, which the user pans and zooms, then Continue (crop what the window shows) or Retake (back
 * to the gallery). The scale maps the image's own pixels to screen pixels and the offset is the
 * pan from the centre, as cropImage reads them.
 */
@Composable
internal fun ImageCropper(
    selectedImage: SelectedImage,
    imageLoader: ImageLoader,
    isDarkMode: Boolean,
    onCrop: (CropParameters) -> Unit,
    onRetake: () -> Unit,
) {
    Column(modifier = Modifier.fillMaxSize()) {
        BoxWithConstraints(
            modifier = Modifier
                .weight(1f)
                .fillMaxWidth()
                .background(if (isDarkMode) Color.Black else Color.White),
        ) {
            val density = LocalDensity.current
            val side = with(density) { min(maxWidth.toPx(), maxHeight.toPx()) } * 0.85f
            val cropSize = Size(side, side)
            val imageSize = selectedImage.content.contentDimensions
            // Smallest zoom at which the image still covers the crop window, e.g. a 340 window on
            // a 1000 by 500 image gives max(0.34, 0.68) = 0.68.
            val minScale = max(side / imageSize.width, side / imageSize.height)
            // A new image starts at the smallest zoom, centred.
            var scale by remember(selectedImage, side) { mutableFloatStateOf(minScale) }
            var offset by remember(selectedImage, side) { mutableStateOf(Offset.Zero) }

            AsyncImage(
                // Decoded at most twice the window's side, enough to zoom in, and drawn at the
                // image's own size so the scale means the same as in cropImage.
                model = ImageRequest.Builder(LocalContext.current)
                    .data(selectedImage.content.uri)
                    .size(max(1, (side * 2).roundToInt()))
                    .build(),
                contentDescription = null,
                imageLoader = imageLoader,
                contentScale = ContentScale.FillBounds,
                modifier = Modifier
                    .align(Alignment.Center)
                    .requiredSize(
                        with(density) { imageSize.width.toDp() },
                        with(density) { imageSize.height.toDp() },
                    )
                    .graphicsLayer {
                        scaleX = scale
                        scaleY = scale
                        translationX = offset.x
                        translationY = offset.y
                    },
            )
            Canvas(
                modifier = Modifier
                    .fillMaxSize()
                    .testTag(tag = "Crop_Window_Tag")
                    .graphicsLayer { compositingStrategy = CompositingStrategy.Offscreen }
                    .pointerInput(selectedImage, side) {
                        detectTransformGestures { centroid, pan, zoom, _ ->
                            val oldScale = scale
                            // Zoom stays within minScale..10, or at minScale when that is larger.
                            val newScale = (oldScale * zoom).coerceIn(minScale, max(minScale, 10f))
                            var next = offset + pan
                            if (oldScale != newScale) {
                                // Keeps the point under the centroid in place while zooming.
                                val center = Offset(size.width / 2f, size.height / 2f)
                                next += (centroid - center - offset) * (1f - newScale / oldScale)
                            }
                            // The window may not leave the image: half the scaled overflow per axis.
                            val boundX = max(0f, (imageSize.width * newScale - cropSize.width) / 2f)
                            val boundY = max(0f, (imageSize.height * newScale - cropSize.height) / 2f)
                            offset = Offset(next.x.coerceIn(-boundX, boundX), next.y.coerceIn(-boundY, boundY))
                            scale = newScale
                        }
                    },
            ) {
                val topLeft = Offset((size.width - side) / 2f, (size.height - side) / 2f)
                // Dims everything, clears the window, then outlines it.
                drawRect(color = Color(0x20000000))
                drawRoundRect(
                    color = Color.Transparent,
                    topLeft = topLeft,
                    size = cropSize,
                    cornerRadius = CornerRadius.Zero,
                    blendMode = BlendMode.Clear,
                )
                drawRoundRect(
                    color = Color(0x75FFFFFF),
                    topLeft = topLeft,
                    size = cropSize,
                    cornerRadius = CornerRadius.Zero,
                    style = Stroke(width = 4f),
                )
            }
            // The crop sent is read when Continue is tapped, below.
            CropButtons(
                modifier = Modifier.align(Alignment.BottomCenter),
                onContinue = { onCrop(CropParameters(selectedImage, cropSize, offset, scale)) },
                onRetake = onRetake,
            )
        }
    }
}

@Composable
private fun CropButtons(modifier: Modifier, onContinue: () -> Unit, onRetake: () -> Unit) {
    Row(
        modifier = modifier
            .fillMaxWidth()
            .padding(16.dp),
        horizontalArrangement = Arrangement.spacedBy(16.dp),
    ) {
        OutlinedButton(onClick = onRetake, modifier = Modifier.weight(1f)) {
            Text(text = "Retake")
        }
        Button(onClick = onContinue, modifier = Modifier.weight(1f)) {
            Text(text = "Continue")
        }
    }
}
