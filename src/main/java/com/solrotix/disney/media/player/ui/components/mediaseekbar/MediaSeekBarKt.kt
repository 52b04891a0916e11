package com.solrotix.disney.media.player.ui.components.mediaseekbar

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import com.solrotix.disney.media.player.features.timeline.TimelineViewState
import com.solrotix.disney.media.player.ui.components.mediaseekbar.models.MediaSeekbarDimens
import com.solrotix.disney.media.player.ui.components.mediaseekbar.models.MediaSeekbarUiState
import com.solrotix.disney.media.player.ui.components.seekbar.SeekBarSlider
import com.solrotix.disney.media.player.ui.components.seekbar.models.SeekbarDefaults
import com.solrotix.disney.media.player.ui.components.thumbnail.ShowThumbnailPopUp
import com.solrotix.disney.media.player.ui.utils.adaptiveValue
import com.solrotix.disney.media.player.ui.utils.alternativeHorizontalPadding

/**
 * Renders a media seek bar with thumbnail preview
 *
 * This component displays a progress slider that allows users to seek through media content,
 * featuring a thumbnail preview while dragging. Colors, shape, dimensions and markers come
 * from the style held by [uiState].
 *
 * @param modifier Modifier to update layout and styling
 * @param timelineState Current timeline state containing position and thumbnail information
 * @param uiState UI configuration including style, markers and duration
 * @param enabled Whether the seek bar is enabled for user interaction
 * @param visible Whether the seek bar is visible in the UI
 * @param params Dimensions of the seek bar, such as its horizontal padding
 * @param onScrub Callback triggered while the user drags, with the previous and the new position
 * @param onSeek Callback triggered when the user finishes seeking
 * @param isLive Keeps the thumbnail preview visible when true
 *
 * @see VodMediaSeekBarStyle
 * @see ShowThumbnailPopUp
 */
@Composable
fun MediaSeekBar(
    modifier: Modifier,
    timelineState: TimelineViewState,
    uiState: MediaSeekbarUiState,
    enabled: Boolean,
    visible: Boolean,
    params: MediaSeekbarDimens =
        MediaSeekbarDimens(
            horizontalPadding = adaptiveValue(alternativeHorizontalPadding, SeekbarDefaults.seekbarHorizontalPadding),
        ),
    onScrub: (Float, Float) -> Unit,
    onSeek: (Float) -> Unit,
    isLive: Boolean,
) {
    val position = timelineState.activePositionPercentage
    val bufferedPosition = timelineState.currentPositionPercentage
    val totalDuration = uiState.secondaryPositionPercentage
    val seekbarStyle = uiState.style

    // Drives both the thumbnail popup and the seek bar's preview flag, and holds back playback
    // updates to the dragged position; set only when a drag starts and cleared when a drag ends or
    // when enabled changes.
    val isPreviewVisible = remember { mutableStateOf(false) }
    // Holds the user's dragged position while scrubbing. When the timeline reports a new buffered
    // or active position, it is reset to the buffered position unless a drag is in progress.
    var thumbnailPosition by remember { mutableFloatStateOf(bufferedPosition) }
    var activeSeekPosition by remember { mutableFloatStateOf(position) }

    // Starts at the total duration and is passed to the seek bar as its preview value; it only
    // follows later duration changes when no preview is showing.
    val previewPositionState =
        remember {
            mutableStateOf(totalDuration)
        }

    // Keyed on the values read in this composition, but it reads timelineState again, so it copies
    // whatever the state holds when the effect runs.
    LaunchedEffect(bufferedPosition, position) {
        if (!isPreviewVisible.value) {
            thumbnailPosition = timelineState.currentPositionPercentage
        }
        activeSeekPosition = timelineState.activePositionPercentage
    }

    // A duration change during a drag is not applied here, so the preview value stays steady until
    // a later duration change happens with the preview hidden.
    LaunchedEffect(totalDuration) {
        if (!isPreviewVisible.value) {
            previewPositionState.value = uiState.secondaryPositionPercentage
        }
    }

    // Runs on first composition too, and hides the preview whenever the seek bar is enabled or
    // disabled, even partway through a drag.
    LaunchedEffect(enabled) {
        isPreviewVisible.value = false
    }

    Column(modifier = modifier.padding(horizontal = params.horizontalPadding)) {
        val isScrubbing = remember { mutableStateOf(false) }
        val thumbnailOffset = remember { mutableFloatStateOf(0f) }
        // Set on every recomposition and not read within this function.
        thumbnailOffset.floatValue = if (isScrubbing.value) thumbnailPosition else 0f

        // The label is blanked while scrubbing, since the elapsed timestamp describes the playback
        // position rather than the dragged one. Live content keeps the popup shown even without a
        // drag.
        ShowThumbnailPopUp(
            bitmap = timelineState.thumbnailBitmap,
            timestamp = if (isScrubbing.value) "" else timelineState.elapsedTimestamp.orEmpty(),
            xAnchor = thumbnailPosition,
            availableWidth = 0f..1f,
            isVisible = isPreviewVisible.value || isLive,
            isLoading = false,
        )

        val seekbarConfig = seekbarStyle.getConfig()
        val seekbarColors = seekbarStyle.getColors()
        val thumbShape = seekbarStyle.getShape()

        // The slider stays enabled and keeps its own interaction source.
        SeekBarSlider(
            value = thumbnailPosition,
            thumbValue = activeSeekPosition,
            activeStartValue = uiState.activeTrackStartValuePercentage,
            secondaryValue = previewPositionState.value,
            steps = uiState.markers,
            onValueChange = { newPosition ->
                val previousPosition = thumbnailPosition
                // The preview flag and the scrub flag are raised before onScrub runs, so a
                // recomposition it triggers already shows the popup.
                isPreviewVisible.value = true
                isScrubbing.value = true
                thumbnailPosition = newPosition
                onScrub(previousPosition, newPosition)
            },
            modifier = Modifier.testTag("MEDIA_SEEKBAR_TEST_TAG"),
            valueRange = 0f..1f,
            onValueChangeFinished = {
                // onSeek receives the last dragged position. isScrubbing stays true until after
                // the callback, so the label remains blank while onSeek runs.
                isPreviewVisible.value = false
                onSeek(thumbnailPosition)
                isScrubbing.value = false
            },
            colors = seekbarColors,
            thumbShape = thumbShape,
            thumbVisible = enabled,
            hapticsEnabled = visible,
            sizes = seekbarConfig,
            dragEnabled = isPreviewVisible.value,
            customThumb = MediaSeekBarContent(uiState),
        )
    }
}
