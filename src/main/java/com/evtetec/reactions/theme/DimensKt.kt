@file:JvmName("DimensKt")

package com.evtetec.reactions.theme

import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.staticCompositionLocalOf

// Default Dimens
val LocalSpacing: ProvidableCompositionLocal<Dimens> = staticCompositionLocalOf { Dimens() }

// Themed Dimens
val MaterialTheme.dimens: Dimens @Composable get() = LocalSpacing.current
