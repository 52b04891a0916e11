/*
 * Publishes the Dimens spacing and text-size tokens to composables through a composition local,
 * read as MaterialTheme.dimens.
 */
@file:JvmName("DimensKt")

package com.evtetec.espnbetsheet.view.ui.theme

import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.runtime.staticCompositionLocalOf

/**
 * Reads with no provider above them fall back to a default Dimens().
 */
val LocalSpacing = staticCompositionLocalOf { Dimens() }

val MaterialTheme.dimens: Dimens
    @Composable @ReadOnlyComposable get() = LocalSpacing.current
