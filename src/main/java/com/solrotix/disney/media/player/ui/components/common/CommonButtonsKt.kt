/*
 * Shared player button composables built on Material buttons. IconButton and CheckableIconButton
 * each draw a single drawable icon. Each tags the Icon node's semantics with the drawn resource
 * id, through ButtonTagSemantics and IconTagSemantics respectively, so the icon being shown can be
 * read from the semantics tree. TextActionButton places TextButtonContent inside a TextButton
 * whose content color is white.
 */
package com.solrotix.disney.media.player.ui.components.common

import androidx.annotation.DrawableRes
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Icon
import androidx.compose.material.IconToggleButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.TextButton
import androidx.compose.material.textButtonColors
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.TextStyle
import androidx.compose.material.IconButton as MaterialIconButton

@Composable
fun IconButton(
    contentDescription: String,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    @DrawableRes resourceId: Int,
) {
    MaterialIconButton(
        onClick = onClick,
        modifier = modifier,
        enabled = enabled,
    ) {
        // The tag is set on the Icon child, not on the button, so the resource id lives on the
        // icon's semantics node.
        Icon(
            painter = painterResource(id = resourceId),
            contentDescription = contentDescription,
            modifier = Modifier.semantics(properties = ButtonTagSemantics(resourceId)),
        )
    }
}

@Composable
fun CheckableIconButton(
    checked: Boolean,
    onCheckedChange: (Boolean) -> Unit,
    @DrawableRes checkedResourceId: Int,
    @DrawableRes uncheckedResourceId: Int,
    checkedContentDescription: String,
    uncheckedContentDescription: String,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
) {
    // The icon and its description switch together with checked. For example, checked=true shows
    // checkedResourceId with checkedContentDescription, and the semantics tag carries that same
    // id.
    val resourceId = if (checked) checkedResourceId else uncheckedResourceId
    val contentDescription = if (checked) checkedContentDescription else uncheckedContentDescription

    IconToggleButton(
        checked = checked,
        onCheckedChange = onCheckedChange,
        modifier = modifier,
        enabled = enabled,
    ) {
        Icon(
            painter = painterResource(id = resourceId),
            contentDescription = contentDescription,
            modifier = Modifier.semantics(properties = IconTagSemantics(resourceId)),
        )
    }
}

@Composable
fun TextActionButton(
    text: String,
    modifier: Modifier = Modifier,
    @DrawableRes icon: Int? = null,
    onClick: () -> Unit,
    contentDescription: String,
    enabled: Boolean = true,
    textStyle: TextStyle = MaterialTheme.typography.button,
    color: Color? = null,
) {
    // Enabled and disabled content colors are both white, so disabling the button does not change
    // the content color that is provided. That color is used to tint the icon when no color is
    // passed.
    TextButton(
        onClick = onClick,
        modifier = modifier,
        enabled = enabled,
        colors =
            ButtonDefaults.textButtonColors(
                contentColor = Color.White,
                disabledContentColor = Color.White,
            ),
    ) {
        TextButtonContent(
            icon = icon,
            text = text,
            textStyle = textStyle,
            color = color,
            contentDescription = contentDescription,
        )
    }
}
