/*
 * Renders a bottom-sheet menu that lists reactions from a ContentReactionViewState.
 * BottomSheetContextualMenu opens the sheet and hands the state's fields to ContextualMenuContent.
 * That content stacks a header, a full-width divider line, an optional description and a lazy list
 * of reaction rows. Title and row text switch between white and black on the darkMode flag, while
 * the other colors come from color resources and the sizes from MaterialTheme.dimens. Test tags on
 * most nodes let UI tests locate each part.
 */
package com.evtetec.reactions.view.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.focusable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import coil.request.ImageRequest
import com.evtetec.reactions.R
import com.evtetec.reactions.model.Reaction
import com.evtetec.reactions.theme.dimens
import com.evtetec.reactions.viewmodel.ContentReactionViewState

/**
 * Color() reads these as ARGB longs: fully opaque white for the dark theme and opaque black for
 * the light theme.
 */
private const val TITLE_COLOR_DARK_THEME = 0xFFFFFFFF
private const val TEXT_COLOR_DARK_THEME = 0xFFFFFFFF
private const val TITLE_COLOR_LIGHT_THEME = 0xFF000000
private const val TEXT_COLOR_LIGHT_THEME = 0xFF000000
/**
 * The reaction label is measured after the icon, so it takes 85% of the width the icon leaves, and
 * the count text gets whatever remains.
 */
private const val MENU_ITEM_WIDTH_PERCENTAGE = 0.85f

@Composable
internal fun BottomSheetContextualMenu(
    menu: ContentReactionViewState,
    modifier: Modifier = Modifier,
    onBottomSheetDismissed: () -> Unit
) {
    // isVisible is always true here; the sheet is shown whenever this composable is in composition,
    // and onBottomSheetDismissed only reports the dismissal to the caller, which decides whether to drop it.
    EspnModalBottomSheet(
        isVisible = true,
        modifier = modifier.testTag("BottomSheet"),
        onBottomSheetDismissed = onBottomSheetDismissed
    ) {
        // The fields pass through unchanged, and the nullable title, subtitle and description are
        // filtered further down.
        ContextualMenuContent(
            title = menu.title,
            subTitle = menu.subTitle,
            description = menu.description,
            menuItems = menu.menuItems,
            darkMode = menu.darkMode,
        )
    }
}

@Composable
internal fun ContextualMenuContent(
    title: String?,
    subTitle: String?,
    description: String?,
    menuItems: List<Reaction>,
    darkMode: Boolean,
) {
    // Only the top corners are rounded, so the sheet's upper edge curves while its bottom edge
    // stays square.
    Column(
        modifier = Modifier
            .background(
                colorResource(R.color.content_reaction_background),
                RoundedCornerShape(
                    topStart = MaterialTheme.dimens.medium,
                    topEnd = MaterialTheme.dimens.medium
                )
            ),
    ) {
        // MenuHeader draws the small centered bar at the top, while DragHandle draws the
        // full-width line under the header text.
        MenuHeader(title, subTitle, darkMode)
        DragHandle()
        // Null or blank descriptions skip MenuDescription entirely, so neither its text nor its
        // trailing spacer appear.
        if (!description.isNullOrBlank()) {
            MenuDescription(description, TextAlign.Center)
        }
        MenuBody(menuItems, darkMode)
    }
}

@Composable
internal fun MenuHeader(
    title: String?,
    subTitle: String?,
    darkMode: Boolean,
) {
    Column(
        modifier = Modifier
            .padding(horizontal = MaterialTheme.dimens.extraLarge)
            .fillMaxWidth(),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // A bar 40dp wide and extraSmall high. clip comes before background so the fill takes the
        // rounded shape; reversing the two would paint a square bar.
        Box(
            modifier = Modifier
                .padding(top = MaterialTheme.dimens.small, bottom = MaterialTheme.dimens.small)
                .size(40.dp, MaterialTheme.dimens.extraSmall)
                .clip(RoundedCornerShape(MaterialTheme.dimens.menuHeader))
                .background(colorResource(R.color.content_reaction_divider)))
        // A null or blank title omits the Text node, so the "titleText" tag is absent from the
        // tree.
        if (!title.isNullOrBlank()) {
            Text(
                modifier = Modifier
                    .testTag("titleText"),
                text = title,
                color = Color(if (darkMode) TITLE_COLOR_DARK_THEME else TITLE_COLOR_LIGHT_THEME),
                style = MaterialTheme.typography.h5,
                textAlign = TextAlign.Center
            )
        }
        // Unlike the title, the subtitle color ignores darkMode and always comes from a resource.
        if (!subTitle.isNullOrBlank()) {
            Text(
                modifier = Modifier
                    .testTag("subTitleText"),
                text = subTitle,
                color = colorResource(R.color.content_reaction_subtitle),
                style = MaterialTheme.typography.h5,
                textAlign = TextAlign.Center)
        }
    }
}

@Composable
internal fun DragHandle(modifier: Modifier = Modifier) {
    // Padding is applied before background, so only the inner strip of dividerLine height is
    // colored and the padding stays transparent.
    Box(modifier = modifier
        .padding(
            top = MaterialTheme.dimens.large,
            bottom = MaterialTheme.dimens.medium
        )
        .background(colorResource(R.color.content_reaction_drag_handle))
        .fillMaxWidth()
        .height(MaterialTheme.dimens.dividerLine))
}

@Composable
internal fun MenuBody(menuItems: List<Reaction>, darkMode: Boolean) {
    LazyColumn(
        contentPadding = PaddingValues(
            top = MaterialTheme.dimens.small,
            bottom = MaterialTheme.dimens.medium
        ),
        modifier = Modifier.testTag("MenuBody"),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // The index is unused and no key is given, so rows are tracked by their position in
        // menuItems.
        itemsIndexed(menuItems) { _, reaction ->
            ReactionMenuItem(item = reaction, darkMode = darkMode)
        }
    }
}

@Composable
internal fun ReactionMenuItem(item: Reaction, darkMode: Boolean) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = MaterialTheme.dimens.extraLarge),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Coil loads item.imageUrl asynchronously. The null description and disabled focus leave
        // the icon out of accessibility and focus traversal, and Crop fills the icon square.
        AsyncImage(
            model = ImageRequest.Builder(LocalContext.current)
                .data(item.imageUrl)
                .build(),
            contentDescription = null,
            contentScale = ContentScale.Crop,
            modifier = Modifier.size(MaterialTheme.dimens.icon).focusable(enabled = false)
        )
        Text(
            modifier = Modifier
                .padding(
                    start = MaterialTheme.dimens.small
                )
                .fillMaxWidth(MENU_ITEM_WIDTH_PERCENTAGE)
                .testTag("MenuItemReactionType"),
            text = item.reactionType,
            textAlign = TextAlign.Start,
            color = Color(if (darkMode) TEXT_COLOR_DARK_THEME else TEXT_COLOR_LIGHT_THEME),
            style = MaterialTheme.typography.h2.copy(fontWeight = FontWeight.SemiBold),
        )
        // Filling the leftover width with End alignment pins the count to the row's right edge.
        Text(
            modifier = Modifier
                .fillMaxWidth()
                .testTag("MenuItemCount"),
            text = item.count,
            textAlign = TextAlign.End,
            color = Color(if (darkMode) TEXT_COLOR_DARK_THEME else TEXT_COLOR_LIGHT_THEME),
            style = MaterialTheme.typography.h2.copy(fontWeight = FontWeight.SemiBold),
        )
    }
    // An empty Spacer gets its size only from the padding, the small dimension on every side, and
    // this forms the gap after each row.
    Spacer(
        modifier = Modifier
            .padding(MaterialTheme.dimens.small)
            .testTag("ReactionMenuItemSpacer"),
    )
}

@Composable
internal fun MenuDescription(
    text: String?,
    textAlign: TextAlign,
) {
    Row(
        modifier = Modifier
            .testTag("MenuDescription")
            .fillMaxWidth(),
    ) {
        when {
            // A null text renders nothing, but a blank string still reaches Text, so callers must
            // filter blanks as ContextualMenuContent does.
            text == null -> {}
            else -> {
                // The start inset uses menuAction and the end inset uses icon, so the description
                // is narrower than the rows.
                Text(
                    modifier = Modifier
                        .padding(
                            start = MaterialTheme.dimens.menuAction,
                            end = MaterialTheme.dimens.icon
                        )
                        .testTag("MenuDescriptionText"),
                    text = text,
                    textAlign = textAlign,
                    color = colorResource(R.color.content_reaction_description),
                    style = MaterialTheme.typography.body1,
                )
            }
        }
    }
    // This spacer is emitted even when text is null, leaving a gap of the small dimension.
    Spacer(
        modifier = Modifier
            .testTag("MenuDescriptionSpacer")
            .padding(MaterialTheme.dimens.small)
    )
}
