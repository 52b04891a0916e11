/*
 * Composables that show the error dialog's title and message text from string resources, and a
 * wrapper that gives its content the default Material 3 theme.
 */
package com.evtetec.webapp.core.view

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

import com.evtetec.webapp.core.R

@Composable
fun errorDialogMessage() {
    val errorDialogMessageText = stringResource(id = R.string.error_dialog_message)
    return Text(
        text = errorDialogMessageText
    )
}

@Composable
fun errorDialogTitle() {
    val errorDialogTitleText = stringResource(id = R.string.error_dialog_title)
    return Text(
        text = errorDialogTitleText
    )
}

/**
 * No color scheme or typography is passed, so MaterialTheme's defaults apply.
 */
@Composable
fun WrapInMaterialTheme(content: @Composable () -> Unit) =
    MaterialTheme(
        content = { content() }
    )
