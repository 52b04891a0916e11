/*
 * Lays out a text button's content as an optional icon followed by text, in a Row that spaces them
 * apart and centers them vertically. When an icon is given, it carries its resource id in
 * semantics along with the content description.
 */
package com.solrotix.disney.media.player.ui.components.common

import androidx.annotation.DrawableRes
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Icon
import androidx.compose.material.LocalContentAlpha
import androidx.compose.material.LocalContentColor
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.TextStyle
import com.solrotix.disney.media.player.ui.theme.PlayerDimens
import com.solrotix.disney.media.player.ui.utils.iconResource

@Composable
internal fun RowScope.TextButtonContent(
    @DrawableRes icon: Int?,
    text: String,
    textStyle: TextStyle,
    color: Color?,
    contentDescription: String?,
) {
    // An inner Row is used, so the contentSpacing gap falls between the icon and the text.
    Row(
        horizontalArrangement = Arrangement.spacedBy(PlayerDimens.contentSpacing),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        if (icon != null) {
            Icon(
                painter = painterResource(id = icon),
                contentDescription = contentDescription,
                modifier = Modifier.semantics { iconResource(icon) },
                tint =
                    color ?: LocalContentColor.current.copy(
                        alpha = LocalContentAlpha.current,
                    ),
            )
        }
        // The text is always white and ignores color, so color changes only the icon.
        Text(
            text = text,
            color = Color.White,
            style = textStyle,
        )
    }
}
