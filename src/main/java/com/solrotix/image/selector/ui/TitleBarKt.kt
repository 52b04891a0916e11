/*
 * Builds the selector's top bar inside a Scaffold and works out its five colours.
 * resolveTitleBarColors picks the dark or light TitleBarData and hands it to
 * resolveColorsFromThemeData. It falls back to defaultTitleBarColors when there is no data, when
 * required fields are missing, or when parseColor rejects a colour string with
 * IllegalArgumentException, which is logged through DevLog. Every return path yields exactly five
 * entries, which TitleBar indexes 0 to 4.
 */
@file:OptIn(ExperimentalMaterial3Api::class)

package com.solrotix.image.selector.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.evtetec.log.DevLog
import com.solrotix.fantasy.lm.football.R
import com.solrotix.image.selector.model.TitleBarColors
import com.solrotix.image.selector.model.TitleBarData
import com.solrotix.image.selector.view.ImageSelectorEvent
import io.reactivex.subjects.PublishSubject

/**
 * The selector's scaffold: a top bar with the up button and the "Gallery" action, which opens the
 * device's own picker, over the screen's content.
 */
@Composable
fun TitleBar(
    titleBarColors: TitleBarColors?,
    onUpButtonClick: () -> Unit,
    onEventPublisher: PublishSubject<ImageSelectorEvent>,
    darkTheme: Boolean,
    content: @Composable (PaddingValues) -> Unit,
) {
    // Colors are resolved on every composition, so a theme switch picks up the other mode's data.
    val resolvedColors = resolveTitleBarColors(titleBarColors, darkTheme)
    // The up button calls onUpButtonClick directly. Each click on the Gallery text pushes
    // ImageSelectorEvent.OpenGallery to onEventPublisher, so repeated taps publish repeatedly.
    // Zero window insets stop the bar from adding system-bar padding.
    Scaffold(
        topBar = {
            TopAppBar(
                title = {},
                navigationIcon = {
                    IconButton(onClick = onUpButtonClick) {
                        Icon(imageVector = Icons.AutoMirrored.Filled.ArrowBack, contentDescription = "Back")
                    }
                },
                actions = {
                    Text(
                        text = stringResource(id = R.string.selector_gallery),
                        modifier = Modifier
                            .padding(end = 8.dp)
                            .clickable { onEventPublisher.onNext(ImageSelectorEvent.OpenGallery) },
                        fontSize = 18.sp,
                    )
                },
                windowInsets = WindowInsets(0, 0, 0, 0),
                // Container, scrolled container, navigation icon, title and action colours, in that order.
                colors = TopAppBarDefaults.topAppBarColors(
                    resolvedColors[0], resolvedColors[1], resolvedColors[2], resolvedColors[3], resolvedColors[4]
                ),
            )
        },
        content = content,
    )
}

/**
 * Fallback palette: dark mode gives a black container with white icon, title and actions, and
 * light mode gives the reverse. The scrolled-container slot is Transparent in both.
 */
fun defaultTitleBarColors(
    darkTheme: Boolean,
): List<Color> {
    return if (darkTheme) {
        listOf(Color.Black, Color.Transparent, Color.White, Color.White, Color.White)
    } else {
        listOf(Color.White, Color.Transparent, Color.Black, Color.Black, Color.Black)
    }
}

/**
 * Example: with darkTheme true and darkMode null, this returns the dark defaults even if lightMode
 * is filled in. A null titleBarColors also returns the defaults for the given mode.
 */
fun resolveTitleBarColors(titleBarColors: TitleBarColors?, darkTheme: Boolean): List<Color> {
    val themeData = when {
        titleBarColors == null -> null
        darkTheme -> titleBarColors.darkMode
        else -> titleBarColors.lightMode
    }
    
    return if (themeData == null) {
        defaultTitleBarColors(darkTheme)
    } else {
        resolveColorsFromThemeData(themeData, darkTheme) ?: defaultTitleBarColors(darkTheme)
    }
}

/**
 * Only IllegalArgumentException is caught, which Android's Color.parseColor throws for colour
 * strings it does not recognise. The null result sends the caller to the defaults.
 */
private fun resolveColorsFromThemeData(titleBarData: TitleBarData, darkTheme: Boolean): List<Color>? {
    return try {
        return resolveColorsFromThemeDataInternal(titleBarData, darkTheme)
    } catch (e: IllegalArgumentException) {
        DevLog.error.invoke(e, "Error parsing toolbarColor")
        null
    }
}

private fun resolveColorsFromThemeDataInternal(data: TitleBarData, darkTheme: Boolean): List<Color>? {
    val backgroundColorStr = data.backgroundColor
    val useDarkContent = data.darkContent
    val actionColorStr = data.actionColor

    // backgroundColor, actionColor and darkContent must all be present. If any of them is null,
    // the whole theme data is dropped, even when textColor is set.
    return if (backgroundColorStr == null || actionColorStr == null || useDarkContent == null) {
        null
    } else {
        val backgroundColor = Color(android.graphics.Color.parseColor(backgroundColorStr))
        val textColorStr = data.textColor
        // An explicit textColor wins over darkContent. Example: textColor null with darkContent
        // false gives White for the icon, title and actions.
        val textColor = if (textColorStr != null) {
            Color(android.graphics.Color.parseColor(textColorStr))
        } else if (useDarkContent) {
            Color.Black
        } else {
            Color.White
        }
        listOf(backgroundColor, Color.Transparent, textColor, textColor, textColor)
    }
}
