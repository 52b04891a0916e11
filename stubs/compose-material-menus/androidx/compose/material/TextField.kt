// Stand-in for Compose Material 2's TextField, TextFieldColors and TextFieldDefaults.textFieldColors
// (androidx.compose.material; Material 2 is not served here): the colours are taken as Material 2 names them and
// the field is drawn by the served androidx.compose.material3.TextField; Material 2's background colour is the
// container colour there.
@file:OptIn(ExperimentalMaterial3Api::class)

package androidx.compose.material

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

/**
 * A text field's colours, held as the material3 field takes them.
 */
class TextFieldColors internal constructor(internal val colors: androidx.compose.material3.TextFieldColors)

object TextFieldDefaults {
    @Composable
    fun textFieldColors(
        textColor: Color = androidx.compose.material3.LocalContentColor.current,
        backgroundColor: Color = androidx.compose.material3.MaterialTheme.colorScheme.surfaceVariant,
        focusedIndicatorColor: Color = androidx.compose.material3.MaterialTheme.colorScheme.primary,
        unfocusedIndicatorColor: Color = androidx.compose.material3.MaterialTheme.colorScheme.onSurfaceVariant,
        disabledIndicatorColor: Color = unfocusedIndicatorColor.copy(alpha = 0.38f),
        focusedTrailingIconColor: Color = androidx.compose.material3.MaterialTheme.colorScheme.onSurfaceVariant,
        focusedLabelColor: Color = androidx.compose.material3.MaterialTheme.colorScheme.primary,
    ): TextFieldColors = TextFieldColors(
        androidx.compose.material3.TextFieldDefaults.colors(
            focusedTextColor = textColor,
            unfocusedTextColor = textColor,
            focusedContainerColor = backgroundColor,
            unfocusedContainerColor = backgroundColor,
            disabledContainerColor = backgroundColor,
            focusedIndicatorColor = focusedIndicatorColor,
            unfocusedIndicatorColor = unfocusedIndicatorColor,
            disabledIndicatorColor = disabledIndicatorColor,
            focusedTrailingIconColor = focusedTrailingIconColor,
            focusedLabelColor = focusedLabelColor,
        )
    )
}

@Composable
fun TextField(
    value: String,
    onValueChange: (String) -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    readOnly: Boolean = false,
    label: @Composable (() -> Unit)? = null,
    trailingIcon: @Composable (() -> Unit)? = null,
    colors: TextFieldColors = TextFieldDefaults.textFieldColors(),
) {
    androidx.compose.material3.TextField(
        value = value,
        onValueChange = onValueChange,
        modifier = modifier,
        enabled = enabled,
        readOnly = readOnly,
        label = label,
        trailingIcon = trailingIcon,
        colors = colors.colors,
    )
}
