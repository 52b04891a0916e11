/*
 * Builds the Compose screens of an image selector: a gallery grid with a camera tile first and
 * image thumbnails after it, and a set of confirmation and message dialogs. User actions leave as
 * ImageSelectorEvent values pushed into one shared RxJava PublishSubject. The camera tile sends
 * OpenCamera, a thumbnail sends ImageSelected with its item and index, and GalleryList sends an
 * end-of-list event when scrolling reaches the grid's last item. The disclaimer and both
 * permission dialogs fill ConfirmationDialog with strings and a panel, while InfoDialog and
 * ErrorDialog pick an InfoDialogColors set for MessageDialog. Dark mode is passed down as a plain
 * Boolean, and images load through a Coil ImageLoader supplied by the caller.
 */
package com.solrotix.image.selector.ui

import androidx.annotation.StringRes
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.itemsIndexed
import androidx.compose.foundation.lazy.grid.rememberLazyGridState
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathEffect
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.LinkAnnotation
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextLinkStyles
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.withLink
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties

import coil.ImageLoader
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.addPathNodes
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import coil.compose.AsyncImage
import coil.compose.AsyncImagePainter
import coil.request.CachePolicy
import coil.request.ImageRequest

import com.solrotix.fantasy.lm.football.R
import com.solrotix.image.selector.model.ImageItem
import com.solrotix.image.selector.view.ImageSelectorEvent

import io.reactivex.subjects.PublishSubject

/**
 * A grid-sized tile that pushes OpenCamera into the shared subject on click. Its colours come from
 * isCameraIconActive, which GalleryList feeds with isDarkMode, so in practice the flag selects the
 * dark-theme pair.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun CameraGalleryIcon(
    emitScreenAction: PublishSubject<ImageSelectorEvent>,
    isCameraIconActive: Boolean,
) {
    // The dark pair is a white icon on the dark background and the light pair is a black icon on
    // the light background. GalleryThumbnail uses the same two background resources, so an image
    // that hasn't loaded yet shows the same colour as this tile.
    val primaryBackgroundColor = if (isCameraIconActive) {
        colorResource(R.color.camera_gallery_icon_dark_mode_background)
    } else {
        colorResource(R.color.camera_gallery_icon_light_mode_background)
    }
    val iconDrawableColor = if (isCameraIconActive) {
        Color.White
    } else {
        Color.Black
    }

    // The size comes from image_selector_item_size, the same dimension used for the grid's
    // adaptive minimum cell and for each thumbnail, so the camera tile lines up with the images.
    Card(
        onClick = { emitScreenAction.onNext(ImageSelectorEvent.OpenCamera) },
        modifier = Modifier.size(dimensionResource(id = R.dimen.image_selector_item_size)),
        content = {
            CameraIconContent(
                backgroundColor = primaryBackgroundColor,
                iconDrawableColor = iconDrawableColor,
            )
        },
    )
}

/**
 * Camera-permission variant of ConfirmationDialog. Accept runs onSettingsNavigation and deny runs
 * onDismiss. The message is a format string filled with appName through FormattedText.
 */
@Composable
internal fun PermissionDeniedDialog(
    onSettingsNavigation: () -> Unit,
    onDismiss: () -> Unit,
    isDarkMode: Boolean,
    appName: String,
) {
    ConfirmationDialog(
        title = stringResource(id = R.string.camera_permission_denied_title),
        acceptButtonTitle = stringResource(id = R.string.go_to_settings),
        denyButtonTitle = stringResource(id = R.string.dismiss),
        onAccept = onSettingsNavigation,
        onDismiss = onDismiss,
        isDarkMode = isDarkMode,
        panel = {
            FormattedText(
                text = appName,
                resId = R.string.camera_permission_denied_message,
            )
        },
    )
}

/**
 * Draws one horizontal dashed line across the full available width. width sets both the canvas
 * height and the stroke thickness, so the line is exactly as tall as its canvas.
 */
@Composable
fun dashedBorder(
    modifier: Modifier,
    width: Dp = 1.dp,
    color: Color,
    intervals: FloatArray = floatArrayOf(3f, 3f),
) {
    Canvas(
        modifier = modifier
            .fillMaxWidth(1.0f)
            .height(width),
    ) {
        // intervals are alternating on and off lengths in pixels, not dp, and a phase of 0 starts
        // with a dash at x = 0. With the defaults at density 2, the stroke is 2 px thick and draws
        // 3 px dashes separated by 3 px gaps.
        drawLine(
            color = color,
            start = Offset(0f, 0f),
            end = Offset(size.width, 0f),
            strokeWidth = width.toPx(),
            pathEffect = PathEffect.dashPathEffect(intervals, 0f),
        )
    }
}

/**
 * Emits two sibling buttons without a layout of its own, so the caller's container stacks them;
 * MessageDialogContent's Column places the filled primary button above the outlined secondary one.
 * The padding gives 16 dp side margins and an 8 dp gap between the buttons.
 */
@Composable
internal fun DisclaimerButtons(
    primaryText: String,
    secondaryText: String,
    onPrimaryClick: () -> Unit,
    onSecondaryClick: () -> Unit,
    isDarkMode: Boolean,
) {
    // The first positional argument of buttonColors is the container colour. The content colour is
    // the opposite of the theme, black on dark and white on light.
    Button(
        onClick = onPrimaryClick,
        modifier = Modifier
            .fillMaxWidth(1.0f)
            .padding(start = 16.dp, end = 16.dp),
        content = {
            ButtonContent(text = primaryText)
        },
        colors = ButtonDefaults.buttonColors(
            colorResource(
                id = if (isDarkMode) R.color.disclaimer_button_primary_dark else R.color.disclaimer_button_primary_light,
            ),
            contentColor = if (isDarkMode) Color.Black else Color.White,
        ),
    )
    // The outlined button's container uses the dialog's own background colour, and its text and
    // border share one colour resource, so it reads as a hollow button on the card.
    OutlinedButton(
        modifier = Modifier
            .fillMaxWidth(1.0f)
            .padding(start = 16.dp, top = 8.dp, end = 16.dp, bottom = 16.dp),
        onClick = onSecondaryClick,
        colors = ButtonDefaults.outlinedButtonColors(
            containerColor = colorResource(id = if (isDarkMode) R.color.disclaimer_background_dark else R.color.disclaimer_background_light),
            contentColor = colorResource(id = if (isDarkMode) R.color.disclaimer_button_secondary_dark else R.color.disclaimer_button_secondary_light),
        ),
        border = BorderStroke(
            width = 1.5.dp,
            color = colorResource(id = if (isDarkMode) R.color.disclaimer_button_secondary_dark else R.color.disclaimer_button_secondary_light),
        ),
        content = {
            OutlinedButtonLabel(text = secondaryText)
        },
    )
}

/**
 * The dialog title: bold 16 sp, left aligned, full width, with 16 dp padding on every side.
 */
@Composable
internal fun SubtitleText(text: String) {
    Text(
        modifier = Modifier
            .fillMaxWidth(fraction = 1.0f)
            .padding(16.dp),
        text = text,
        fontSize = 16.sp,
        fontWeight = FontWeight.Bold,
        textAlign = TextAlign.Left,
    )
}

/**
 * Disclaimer variant of ConfirmationDialog, with Accept and Decline buttons. Because
 * ConfirmationDialog turns off back-press and outside-tap dismissal, the user can only leave
 * through one of the two buttons.
 */
@Composable
internal fun DisclaimerDialog(
    onAccept: () -> Unit,
    onDismiss: () -> Unit,
    isDarkMode: Boolean,
    appName: String,
) {
    ConfirmationDialog(
        title = stringResource(id = R.string.disclaimer_title),
        acceptButtonTitle = stringResource(id = R.string.accept),
        denyButtonTitle = stringResource(id = R.string.decline),
        onAccept = onAccept,
        onDismiss = onDismiss,
        isDarkMode = isDarkMode,
        panel = {
            DisclaimerText(
                text = appName,
                isDarkMode = isDarkMode,
            )
        },
    )
}

/**
 * Builds one annotated string: the first paragraph formatted with text, then a tappable link, then
 * a blank line and the second paragraph.
 */
@Composable
internal fun DisclaimerText(text: String, isDarkMode: Boolean) {
    val context = LocalContext.current
    val annotatedText = buildAnnotatedString {
        // disclaimer_pt_1 is read as a format string with text (the app name) as its argument. A
        // space is appended after it so the link doesn't run into the preceding word.
        append(context.getString(R.string.disclaimer_pt_1, text))
        append(" ")
        // Only the characters appended inside this block are clickable; tapping them opens
        // disclaimer_link as a URL. The link is coloured with the secondary-button colour of the
        // current theme.
        withLink(
            LinkAnnotation.Url(
                url = stringResource(id = R.string.disclaimer_link),
                styles = TextLinkStyles(
                    style = SpanStyle(
                        color = colorResource(
                            id = if (isDarkMode) R.color.disclaimer_button_secondary_dark else R.color.disclaimer_button_secondary_light,
                        ),
                    ),
                ),
            ),
        ) {
            append(stringResource(id = R.string.disclaimer_hyperlink))
        }
        // Two newlines put the second paragraph after a blank line.
        append("\n\n")
        append(stringResource(id = R.string.disclaimer_pt_2))
    }

    Text(
        modifier = Modifier
            .fillMaxWidth(fraction = 1.0f)
            .padding(16.dp),
        text = annotatedText,
        textAlign = TextAlign.Left,
    )
}

/**
 * selectedIndex is an index into images, not into the grid; -2 means no selection. Grid item 0 is
 * the camera tile, so image i sits at grid index i + 1 and totalItemsCount is images.size + 1.
 * imageLoader is handed to every thumbnail, so all thumbnails share its caches.
 */
@Composable
internal fun GalleryList(
    selectedIndex: Int = -2,
    images: List<ImageItem>,
    onEventPublisher: PublishSubject<ImageSelectorEvent>,
    isDarkMode: Boolean,
    imageLoader: ImageLoader,
    overrideGifImagePermissionSelection: Boolean = false,
) {
    val gridState = rememberLazyGridState()
    // Holds the last end-of-list index already reported, kept across recompositions. An event
    // fires only when the end index differs from this value, so it fires again only once the grid
    // has grown. For example, with 5 images the end is index 5: it fires once and 5 is recorded,
    // and scrolling away and back does not fire again. With no images the end is index 0, which
    // equals the starting value, so nothing fires.
    val lastVisibleIndex = remember {
        mutableIntStateOf(
            0,
        )
    }

    // Notifies once each time the last item of the grid becomes the last visible one.
    LaunchedEffect(gridState, selectedIndex, overrideGifImagePermissionSelection) {
        // LaunchedEffect is also keyed on selectedIndex and overrideGifImagePermissionSelection, so
        // the collector restarts with their current values whenever either changes.
        snapshotFlow { gridState.layoutInfo.visibleItemsInfo }
            .collect {
                // lastOrNull returns null while nothing is laid out, and the null check below then
                // skips the frame.
                val lastVisibleItem = it.lastOrNull()?.index
                if (lastVisibleItem != lastVisibleIndex.intValue) {
                    // A frame counts only when the last visible item is the grid's final item.
                    // When overrideGifImagePermissionSelection is true, nothing is sent and
                    // nothing is recorded.
                    if (lastVisibleItem != null &&
                        lastVisibleItem == gridState.layoutInfo.totalItemsCount - 1 &&
                        !overrideGifImagePermissionSelection
                    ) {
                        lastVisibleIndex.intValue = lastVisibleItem
                        // Only the -2 default counts as having no selection. Any other value,
                        // including -1, sends EndOfListReachedWithSelection.
                        if (selectedIndex == -2) {
                            onEventPublisher.onNext(ImageSelectorEvent.EndOfListReached)
                        } else {
                            onEventPublisher.onNext(ImageSelectorEvent.EndOfListReachedWithSelection)
                        }
                    }
                }
            }
    }

    // Fills the height with black in dark mode or gallery_background otherwise. The test tag lets
    // UI tests find the gallery background.
    Box(
        modifier = Modifier
            .fillMaxHeight(fraction = 1.0f)
            .background(
                if (isDarkMode) {
                    Color.Black
                } else {
                    colorResource(id = R.color.gallery_background)
                },
                shape = RectangleShape,
            )
            .testTag(tag = "Gallery_Background_Tag"),
        content = {
            LazyVerticalGrid(
                modifier = Modifier
                    .padding(vertical = dimensionResource(id = R.dimen.gallery_thumbnail_padding)),
                state = gridState,
                columns = GridCells.Adaptive(minSize = dimensionResource(id = R.dimen.image_selector_item_size)),
                contentPadding = PaddingValues(horizontal = dimensionResource(id = R.dimen.selector_content_padding)),
                verticalArrangement = Arrangement.spacedBy(
                    space = dimensionResource(
                        id = R.dimen.gallery_thumbnail_padding,
                    ),
                ),
                horizontalArrangement = Arrangement.spacedBy(
                    space = dimensionResource(
                        id = R.dimen.gallery_thumbnail_padding,
                    ),
                ),
                content = {
                    // The camera tile leads the grid, ahead of the images.
                    item {
                        // Occupying grid slot 0 shifts every image one slot to the right. The
                        // thumbnails still receive their image-list index, and that index is what
                        // ImageSelected reports and selectedIndex is compared with.
                        CameraGalleryIcon(
                            emitScreenAction = onEventPublisher,
                            isCameraIconActive = isDarkMode,
                        )
                    }
                    itemsIndexed(images) { index, item ->
                        GalleryThumbnail(
                            isSelected = selectedIndex == index,
                            emitScreenAction = onEventPublisher,
                            item = item,
                            index = index,
                            isDarkMode = isDarkMode,
                            imageLoader = imageLoader,
                        )
                    }
                },
            )
        },
    )
}

/**
 * Tells the user a GIF can't be selected. In each theme the icon tint and the button background
 * share one colour resource, and the button text is white in both themes.
 */
@Composable
internal fun InfoDialog(onDismiss: () -> Unit, isDarkMode: Boolean) {
    MessageDialog(
        title = stringResource(id = R.string.error_title),
        message = stringResource(id = R.string.gif_selection_not_permitted_message),
        buttonTitle = stringResource(id = R.string.continue_button),
        onDismiss = onDismiss,
        colors = if (isDarkMode) {
            InfoDialogColors(
                backgroundColor = colorResource(id = R.color.info_dialog_background_dark),
                iconTint = colorResource(id = R.color.info_dialog_icon_button_dark),
                titleColor = colorResource(id = R.color.info_dialog_title_dark),
                messageColor = colorResource(id = R.color.info_dialog_message_dark),
                buttonBackgroundColor = colorResource(id = R.color.info_dialog_icon_button_dark),
                buttonContentColor = Color.White,
            )
        } else {
            InfoDialogColors(
                backgroundColor = colorResource(id = R.color.info_dialog_background_light),
                iconTint = colorResource(id = R.color.info_dialog_icon_button_light),
                titleColor = colorResource(id = R.color.info_dialog_title_light),
                messageColor = colorResource(id = R.color.info_dialog_message_light),
                buttonBackgroundColor = colorResource(id = R.color.info_dialog_icon_button_light),
                buttonContentColor = Color.White,
            )
        },
    )
}

/**
 * Back press and outside taps are disabled, so the dialog closes only through the accept or deny
 * button. Dialog stays on screen as long as it is composed, so the caller must stop composing it
 * from onAccept or onDismiss.
 */
@Composable
internal fun ConfirmationDialog(
    title: String,
    acceptButtonTitle: String,
    denyButtonTitle: String,
    onAccept: () -> Unit,
    onDismiss: () -> Unit,
    isDarkMode: Boolean,
    panel: @Composable () -> Unit,
) {
    Dialog(
        onDismissRequest = onDismiss,
        properties = DialogProperties(
            dismissOnBackPress = false,
            dismissOnClickOutside = false,
        ),
        content = {
            MessageDialogContent(
                panel = { panel() },
                title = title,
                positiveButtonTitle = acceptButtonTitle,
                negativeButtonTitle = denyButtonTitle,
                isDarkMode = isDarkMode,
                onAccept = onAccept,
                onDismiss = onDismiss,
            )
        },
    )
}

/**
 * Unlike ConfirmationDialog, back press dismisses this dialog by calling onDismiss, while an
 * outside tap still doesn't. The modifier goes to the inner Card, and icon falls back to InfoIcon.
 */
@Composable
internal fun MessageDialog(
    title: String,
    message: String,
    buttonTitle: String,
    onDismiss: () -> Unit,
    modifier: Modifier = Modifier,
    colors: InfoDialogColors,
    icon: ImageVector = InfoIcon,
) {
    Dialog(
        onDismissRequest = onDismiss,
        properties = DialogProperties(
            dismissOnBackPress = true,
            dismissOnClickOutside = false,
        ),
        content = {
            MessageDialogContentScope(
                modifier = modifier,
                colors = colors,
                icon = icon,
                title = title,
                message = message,
                onDismiss = onDismiss,
                buttonTitle = buttonTitle,
            )
        },
    )
}

/**
 * Generic error dialog. The accent colour tints both the icon and the button in both themes; only
 * the background, title and message colours change with isDarkMode.
 */
@Composable
internal fun ErrorDialog(onDismiss: () -> Unit, isDarkMode: Boolean) {
    MessageDialog(
        title = stringResource(id = R.string.error_title),
        message = stringResource(id = R.string.generic_error_message),
        buttonTitle = stringResource(id = R.string.continue_button),
        onDismiss = onDismiss,
        colors = if (isDarkMode) {
            InfoDialogColors(
                backgroundColor = colorResource(id = R.color.error_dialog_background_dark),
                iconTint = colorResource(id = R.color.error_dialog_accent),
                titleColor = colorResource(id = R.color.error_dialog_title_dark),
                messageColor = colorResource(id = R.color.error_dialog_message_dark),
                buttonBackgroundColor = colorResource(id = R.color.error_dialog_accent),
                buttonContentColor = Color.White,
            )
        } else {
            InfoDialogColors(
                backgroundColor = colorResource(id = R.color.error_dialog_background_light),
                iconTint = colorResource(id = R.color.error_dialog_accent),
                titleColor = colorResource(id = R.color.error_dialog_title_light),
                messageColor = colorResource(id = R.color.error_dialog_message_light),
                buttonBackgroundColor = colorResource(id = R.color.error_dialog_accent),
                buttonContentColor = Color.White,
            )
        },
    )
}

/**
 * resId must name a string with a format placeholder for text. Android's getString formats it like
 * String.format, so if the string has no placeholder, text is simply ignored.
 */
@Composable
internal fun FormattedText(text: String, @StringRes resId: Int) {
    Text(
        modifier = Modifier
            .fillMaxWidth(fraction = 1.0f)
            .padding(16.dp),
        text = LocalContext.current.resources.getString(
            resId,
            text,
        ),
        textAlign = TextAlign.Left,
    )
}

/**
 * Gallery-permission variant of ConfirmationDialog, with the same settings and dismiss buttons as
 * PermissionDeniedDialog but its own title and message resources.
 */
@Composable
internal fun GalleryPermissionDeniedDialog(
    onSettingsNavigation: () -> Unit,
    onDismiss: () -> Unit,
    isDarkMode: Boolean,
    appName: String,
) {
    ConfirmationDialog(
        title = stringResource(id = R.string.gallery_permission_denied_title),
        acceptButtonTitle = stringResource(id = R.string.go_to_settings),
        denyButtonTitle = stringResource(id = R.string.dismiss),
        onAccept = onSettingsNavigation,
        onDismiss = onDismiss,
        isDarkMode = isDarkMode,
        panel = {
            FormattedText(
                text = appName,
                resId = R.string.gallery_permission_denied_message,
            )
        },
    )
}

/**
 * One gallery cell. A selected cell gets a 2 dp border in image_selected, and an unselected one
 * gets no border. A click sends ImageSelected with the item and its image-list index.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
internal fun GalleryThumbnail(
    isSelected: Boolean,
    emitScreenAction: PublishSubject<ImageSelectorEvent>,
    item: ImageItem,
    index: Int,
    isDarkMode: Boolean,
    imageLoader: ImageLoader,
) {
    val selectedBorder = if (isSelected) {
        BorderStroke(
            width = 2.dp,
            color = colorResource(id = R.color.image_selected),
        )
    } else {
        null
    }
    val backgroundColor = if (isDarkMode) {
        colorResource(R.color.camera_gallery_icon_dark_mode_background)
    } else {
        colorResource(R.color.camera_gallery_icon_light_mode_background)
    }

    val itemSize = dimensionResource(id = R.dimen.image_selector_item_size)
    // Converts the cell size from dp to pixels so Coil decodes at the displayed size. For example,
    // 100 dp at density 3 gives 300, which becomes a 300 by 300 px request.
    val imageSize = with(LocalDensity.current) { itemSize.toPx().toInt() }
    // Created with remember, so each thumbnail keeps its own flag across recompositions. The flag
    // is passed down and written by CameraIconContentScope as the image's load state changes.
    val isVisible = remember { mutableStateOf(false) }

    Card(
        modifier = Modifier
            .size(itemSize)
            .testTag(tag = "thumbnail"),
        onClick = {
            emitScreenAction.onNext(
                ImageSelectorEvent.ImageSelected(
                    image = item,
                    index = index,
                ),
            )
        },
        content = {
            CameraIconContentScope(
                logoColor = backgroundColor,
                updatedLogoColor = isDarkMode,
                item = item,
                imageSize = imageSize,
                imageLoader = imageLoader,
                isVisible = isVisible,
            )
        },
        border = selectedBorder,
    )
}

@Composable
internal fun ButtonContent(text: String) {
    Text(
        text = text,
        modifier = Modifier.padding(vertical = 4.dp),
        fontWeight = FontWeight.Bold,
    )
}

@Composable
internal fun OutlinedButtonLabel(text: String) {
    Text(
        text = text,
        textAlign = TextAlign.Center,
    )
}

/**
 * The body of a confirmation dialog: the title, a dashed divider, the caller's panel, then the
 * accept and deny buttons.
 */
@Composable
internal fun MessageDialogContent(
    panel: @Composable () -> Unit,
    title: String,
    positiveButtonTitle: String,
    negativeButtonTitle: String,
    isDarkMode: Boolean,
    onAccept: () -> Unit,
    onDismiss: () -> Unit,
) {
    // The card's container colour is the same resource as the outlined button's container, so the
    // secondary button blends into the card.
    Card(
        colors = CardDefaults.cardColors(
            containerColor = colorResource(id = if (isDarkMode) R.color.disclaimer_background_dark else R.color.disclaimer_background_light),
        ),
    ) {
        // The top-to-bottom order is title, dashed divider, the caller's panel, then the two
        // buttons.
        Column {
            SubtitleText(text = title)
            // The horizontal padding insets the divider 16 dp from each edge, matching the title
            // and button margins.
            dashedBorder(
                modifier = Modifier.padding(horizontal = 16.dp),
                color = colorResource(id = R.color.disclaimer_divider),
            )
            panel()
            DisclaimerButtons(
                primaryText = positiveButtonTitle,
                secondaryText = negativeButtonTitle,
                onPrimaryClick = onAccept,
                onSecondaryClick = onDismiss,
                isDarkMode = isDarkMode,
            )
        }
    }
}

/**
 * The body of a message dialog: a centred column of icon, title, message and one full-width
 * button, on the dialog's own colours.
 */
@Composable
internal fun MessageDialogContentScope(
    modifier: Modifier,
    colors: InfoDialogColors,
    icon: ImageVector,
    title: String,
    message: String,
    onDismiss: () -> Unit,
    buttonTitle: String,
) {
    // The caller's modifier applies to the Card, while the Column below carries the colours and
    // padding.
    Card(modifier = modifier) {
        // background comes before padding in the chain, so the colour fills the 32 dp padded
        // margin too, not only the content area.
        Column(
            modifier = Modifier
                .background(colors.backgroundColor, shape = RectangleShape)
                .fillMaxWidth(1.0f)
                .padding(32.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // contentDescription is null because the title right below already carries the
            // meaning.
            Icon(
                imageVector = icon,
                contentDescription = null,
                modifier = Modifier.size(48.dp),
                tint = colors.iconTint,
            )
            Spacer(modifier = Modifier.height(16.dp))
            Text(
                text = title,
                color = colors.titleColor,
                fontSize = 20.sp,
                fontWeight = FontWeight.Bold,
                textAlign = TextAlign.Center,
            )
            Spacer(modifier = Modifier.height(12.dp))
            Text(
                text = message,
                color = colors.messageColor,
                fontSize = 14.sp,
                lineHeight = 20.sp,
                textAlign = TextAlign.Center,
            )
            Spacer(modifier = Modifier.height(24.dp))
            // The only button, and it calls onDismiss; the message dialog has no separate accept
            // path.
            Button(
                onClick = onDismiss,
                modifier = Modifier.fillMaxWidth(1.0f),
                shape = RoundedCornerShape(8.dp),
                colors = ButtonDefaults.buttonColors(
                    containerColor = colors.buttonBackgroundColor,
                    contentColor = colors.buttonContentColor,
                ),
            ) {
                ButtonContent(text = buttonTitle)
            }
        }
    }
}

/** The camera tile's face: the camera drawable centred on the tile's background colour. */
@Composable
internal fun CameraIconContent(backgroundColor: Color, iconDrawableColor: Color) {
    // The test tags on the background and on the icon let UI tests find the camera tile and its
    // drawable separately.
    Box(
        modifier = Modifier
            .fillMaxSize(1f)
            .background(backgroundColor, shape = RectangleShape)
            .testTag(tag = "Camera_Icon_Background_Tag"),
    ) {
        // The drawable is tinted with iconDrawableColor, so one asset serves both themes.
        Icon(
            painter = painterResource(id = R.drawable.ic_gallery_camera),
            contentDescription = "camera",
            modifier = Modifier
                .align(Alignment.Center)
                .testTag(tag = "Camera_Icon_Tag"),
            tint = iconDrawableColor,
        )
    }
}

/**
 * A thumbnail's face: the image, loaded square at imageSize with a 100 ms fade and both caches,
 * over the tile colour; isVisible turns true once the image has loaded.
 */
@Composable
internal fun CameraIconContentScope(
    logoColor: Color,
    updatedLogoColor: Boolean,
    item: ImageItem,
    imageSize: Int,
    imageLoader: ImageLoader,
    isVisible: MutableState<Boolean>,
) {
    Box(
        modifier = Modifier
            .fillMaxSize(1f)
            .background(logoColor, shape = RectangleShape),
    ) {
        // The request is rebuilt on every recomposition of the thumbnail. It asks for a square of
        // imageSize pixels on each side, fades in over 100 ms, and uses both the memory and the
        // disk cache.
        val request = ImageRequest.Builder(LocalContext.current)
            .data(item.data)
            .size(imageSize, imageSize)
            .crossfade(100)
            .diskCachePolicy(CachePolicy.ENABLED)
            .memoryCachePolicy(CachePolicy.ENABLED)
            .build()
        // onState sets isVisible to true only on Success; Loading, Error and Empty set it to
        // false. ContentScale.Crop fills the square tile and trims whatever overflows.
        AsyncImage(
            model = request,
            contentDescription = null,
            imageLoader = imageLoader,
            modifier = Modifier.fillMaxSize(1f),
            onState = { state -> isVisible.value = state is AsyncImagePainter.State.Success },
            contentScale = ContentScale.Crop,
        )
    }
}

/** Material's "info" icon (a filled circle with an i), the message dialog's default icon. */
private val InfoIcon: ImageVector by lazy {
    // The lazy delegate builds the vector once, on first use, and every MessageDialog left on its
    // default icon shares that instance. The 24 by 24 viewport matches the 24 dp default size, so
    // path units map one to one onto dp.
    ImageVector.Builder(
        name = "Filled.Info",
        defaultWidth = 24.dp,
        defaultHeight = 24.dp,
        viewportWidth = 24f,
        viewportHeight = 24f,
    ).addPath(
        pathData = addPathNodes("M12,2C6.48,2 2,6.48 2,12s4.48,10 10,10 10,-4.48 10,-10S17.52,2 12,2zM13,17h-2v-6h2v6zM13,9h-2L11,7h2v2z"),
        fill = SolidColor(Color.Black),
    ).build()
}
