package com.solrotix.image.selector.ui

import androidx.compose.material3.c3
import androidx.compose.material3.m2
import androidx.compose.runtime.d3
import com.evtetec.log.DevLog
import com.solrotix.image.selector.model.TitleBarColors
import com.solrotix.image.selector.model.TitleBarData
import io.reactivex.subjects.PublishSubject

fun TitleBar(
    titleBarColors: TitleBarColors?,
    onUpButtonClick: () -> Unit,
    onEventPublisher: PublishSubject<Any>,
    darkTheme: Boolean,
    content: androidx.compose.runtime.internal.h,
    composer: androidx.compose.runtime.o,
    changed: Int,
) {
    // Opens a restartable group keyed by a fixed number so this call can be recomposed on its own.
    val restartComposer = composer.i(1287588055)
    // Skips the body when none of the inputs changed
    if (((changed
                or (if (restartComposer.N(titleBarColors)) 4 else 2)
                or (if (restartComposer.A(onUpButtonClick)) 32 else 16)
                or (if (restartComposer.A(onEventPublisher)) 256 else 128)
                or (if (restartComposer.a(darkTheme)) 2048 else 1024)) and 0x2493) == 9362 && restartComposer.j()
    ) {
        // All four inputs are unchanged and skipping is allowed, so the previous output stays.
        restartComposer.G()
    } else {
        // Colors are resolved on every run that is not skipped, so a theme switch picks up the
        // other mode's data.
        val resolvedColors = resolveTitleBarColors(titleBarColors, darkTheme)
        m2.a(
            null,
            androidx.compose.runtime.internal.i.c(
                -956747621,
                ScaffoldContentLambda(resolvedColors, onUpButtonClick, onEventPublisher),
                restartComposer
            ),
            null,
            null,
            null,
            0,
            0L,
            0L,
            null,
            androidx.compose.runtime.internal.i.c(-1831675994, ScaffoldBodyContent(content), restartComposer),
            restartComposer,
            805306416
        )
    }
    // Registers a lambda that re-invokes this function with the same arguments when the scope is
    // invalidated.
    val scope: d3? = restartComposer.Z()
    if (scope != null) {
        scope.d = TitleBarRecomposeLambda(titleBarColors, onUpButtonClick, onEventPublisher, darkTheme, content, changed)
    }
}

/**
 * Dark theme puts white content on black; light theme is the reverse.
 */
fun defaultTitleBarColors(
    darkTheme: Boolean,
): c3 {
    return if (darkTheme) {
        val colorBlack = androidx.compose.ui.graphics.j1.b_3
        c3(colorBlack, androidx.compose.ui.graphics.j1.i, androidx.compose.ui.graphics.j1.e, androidx.compose.ui.graphics.j1.e, androidx.compose.ui.graphics.j1.e)
    } else {
        c3(androidx.compose.ui.graphics.j1.e, androidx.compose.ui.graphics.j1.i, androidx.compose.ui.graphics.j1.b_3, androidx.compose.ui.graphics.j1.b_3, androidx.compose.ui.graphics.j1.b_3)
    }
}

fun resolveTitleBarColors(titleBarColors: TitleBarColors?, darkTheme: Boolean): c3 {
    // A null config, or a missing entry for the current mode, falls through to the defaults.
    val themeData = when {
        titleBarColors == null -> null
        darkTheme -> titleBarColors.darkMode
        else -> titleBarColors.lightMode
    }
    
    return if (themeData == null) {
        defaultTitleBarColors(darkTheme)
    } else {
        // Incomplete or unparseable theme data also yields the defaults, so the bar always gets
        // colors.
        resolveColorsFromThemeData(themeData, darkTheme) ?: defaultTitleBarColors(darkTheme)
    }
}

private fun resolveColorsFromThemeData(titleBarData: TitleBarData, darkTheme: Boolean): c3? {
    // Color.parseColor throws IllegalArgumentException on bad strings; this logs it and returns
    // null instead of crashing.
    return try {
        return resolveColorsFromThemeDataInternal(titleBarData, darkTheme)
    } catch (e: IllegalArgumentException) {
        DevLog.error.invoke(e, "Error parsing toolbarColor")
        null
    }
}

private fun resolveColorsFromThemeDataInternal(data: TitleBarData, darkTheme: Boolean): c3? {
    val backgroundColorStr = data.backgroundColor
    val useDarkContent = data.darkContent
    val actionColorStr = data.actionColor

    // Background, action color and darkContent are all required; any null makes the whole theme
    // data unusable.
    return if (backgroundColorStr == null || actionColorStr == null || useDarkContent == null) {
        null
    } else {
        val backgroundColor = androidx.compose.ui.graphics.l1.c(android.graphics.Color.parseColor(backgroundColorStr))
        val textColorStr = data.textColor
        // An explicit text color wins; otherwise darkContent picks between the two fallback
        // content colors.
        val textColor = if (textColorStr != null) {
            androidx.compose.ui.graphics.l1.c(android.graphics.Color.parseColor(textColorStr))
        } else if (useDarkContent) {
            androidx.compose.ui.graphics.j1.b_3
        } else {
            androidx.compose.ui.graphics.j1.e
        }
        // The same text color is passed for all three content slots.
        c3(backgroundColor, androidx.compose.ui.graphics.j1.i, textColor, textColor, textColor)
    }
}
