/*
 * Keeps an inline action's root view, button and circular progress indicator together so they
 * travel as one value.
 */
package com.evtetec.prism.cards.ui.helper

import android.view.View
import com.google.android.material.button.MaterialButton
import com.google.android.material.progressindicator.CircularProgressIndicator

internal data class InlineActionView(
    val root: View,
    val inlineButton: MaterialButton,
    val inlineProgressIndicator: CircularProgressIndicator
)
