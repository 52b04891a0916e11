package com.evtetec.mvi.view.helper.app

import android.view.ContextThemeWrapper

/**
 * Context accessed falls within the scope of the context theme wrapper
 * provided at construction.
 *
 * @property contextThemeWrapper wrapping theme providing access to context-scoped
 *                               resources.
 */
class ThemedDrawableHelper(contextThemeWrapper: ContextThemeWrapper) : DrawableHelper(contextThemeWrapper)
